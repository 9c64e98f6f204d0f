// Stand-in for Minecraft's game options, not the real game: the vanilla key bindings below, the
// ones mods registered after them, and the fullscreen option.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import org.lwjgl.glfw.GLFW;

public class class_315 {
	private static final class_304.class_11900 MOVEMENT = category("movement");
	private static final class_304.class_11900 MISC = category("misc");
	private static final class_304.class_11900 MULTIPLAYER = category("multiplayer");
	private static final class_304.class_11900 GAMEPLAY = category("gameplay");
	private static final class_304.class_11900 INVENTORY = category("inventory");

	public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1672, GLFW.GLFW_MOUSE_BUTTON_LEFT, GAMEPLAY);
	public final class_304 field_1835 = new class_304("key.screenshot", class_3675.class_307.field_1668, GLFW.GLFW_KEY_F2, MISC);
	public final class_304 field_1836 = new class_304("key.fullscreen", class_3675.class_307.field_1668, GLFW.GLFW_KEY_F11, MISC);
	public final class_304[] vanillaKeys = {
			field_1886,
			new class_304("key.use", class_3675.class_307.field_1672, GLFW.GLFW_MOUSE_BUTTON_RIGHT, GAMEPLAY),
			new class_304("key.forward", class_3675.class_307.field_1668, GLFW.GLFW_KEY_W, MOVEMENT),
			new class_304("key.left", class_3675.class_307.field_1668, GLFW.GLFW_KEY_A, MOVEMENT),
			new class_304("key.back", class_3675.class_307.field_1668, GLFW.GLFW_KEY_S, MOVEMENT),
			new class_304("key.right", class_3675.class_307.field_1668, GLFW.GLFW_KEY_D, MOVEMENT),
			new class_304("key.jump", class_3675.class_307.field_1668, GLFW.GLFW_KEY_SPACE, MOVEMENT),
			new class_304("key.drop", class_3675.class_307.field_1668, GLFW.GLFW_KEY_Q, INVENTORY),
			new class_304("key.inventory", class_3675.class_307.field_1668, GLFW.GLFW_KEY_E, INVENTORY),
			new class_304("key.chat", class_3675.class_307.field_1668, GLFW.GLFW_KEY_T, MULTIPLAYER),
			field_1835,
			field_1836,
	};
	public final class_304[] field_1839;
	private final class_7172<Boolean> fullscreen = new class_7172<>("fullscreen", false);
	private final File optionsFile;

	/**
	 * This constructor never reads options.txt, so each run starts from the default keys, unlike
	 * the game's options, which load the file when they are built.
	 */
	public class_315(File runDirectory) {
		List<class_304> allKeys = new ArrayList<>(List.of(vanillaKeys));
		allKeys.addAll(KeyBindingHelper.REGISTERED);
		this.field_1839 = allKeys.toArray(new class_304[0]);
		this.optionsFile = new File(runDirectory, "options.txt");
	}

	private static class_304.class_11900 category(String name) {
		return class_304.class_11900.method_74698(class_2960.method_60654(name));
	}

	public class_7172<Boolean> method_42447() {
		return fullscreen;
	}

	// Saves every binding as key_<translation key>:<bound key translation key>.
	public void method_1640() {
		// Only key bindings are written here, while the game's options save every option to the
		// file.
		List<String> lines = new ArrayList<>();
		for (class_304 binding : field_1839) {
			lines.add("key_" + binding.method_1431() + ":" + binding.method_1428());
		}
		try {
			Files.createDirectories(optionsFile.getParentFile().toPath());
			Files.write(optionsFile.toPath(), lines);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
