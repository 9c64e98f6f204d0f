// Stand-in game main, not the real game or loader: it does the host's part. It loads the mod's
// "client" entrypoints through fabric.mod.json, as Fabric Loader would, then turns each line of
// standard input into events and client ticks, and prints what the game would show.
// Argument: the run directory (default: run).
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

public final class Main {
	private static double mouseX = 160;
	private static double mouseY = 120;

	public static void main(String[] args) throws Exception {
		try (Reader modJson = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			// Only plain class names are taken, each built with its no-argument constructor, and
			// main entrypoints are not run. Fabric Loader also accepts object entries and
			// Class::member references, and runs main entrypoints before client ones.
			for (JsonElement entrypoint : JsonParser.parseReader(modJson).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
				((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
			}
		}
		class_310 client = new class_310(new File(args.length > 0 ? args[0] : "run"));
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = input.readLine()) != null; ) {
			String[] words = line.trim().split("\\s+", 2);
			String rest = words.length > 1 ? words[1] : "";
			String[] params = rest.split("\\s+");
			class_437 screen = client.field_1755;
			int ticks = 1;
			switch (words[0]) {
				case "press" -> {
					class_3675.class_306 key = key(params[0]);
					if (screen != null) {
						screen.method_25404(new class_11908(key.method_1444(), params.length > 1 && params[1].equals("shift") ? GLFW.GLFW_MOD_SHIFT : 0));
					} else {
						class_304.method_1416(key, true);
						class_304.method_1420(key);
					}
				}
				case "release" -> class_304.method_1416(key(params[0]), false);
				case "type" -> {
					if (screen != null) {
						rest.chars().forEach(c -> screen.method_25400((char) c));
					}
				}
				case "click" -> {
					move(params);
					if (screen != null) {
						screen.method_25402(new class_11909(mouseX, mouseY, params.length > 2 ? Integer.parseInt(params[2]) : 0), false);
					}
				}
				case "move" -> {
					move(params);
					if (screen != null) {
						screen.method_16014(mouseX, mouseY);
					}
				}
				case "scroll" -> {
					if (screen != null) {
						screen.method_25401(mouseX, mouseY, 0, Double.parseDouble(params[0]));
					}
				}
				case "resize" -> {
					client.method_22683().resize(Integer.parseInt(params[0]), Integer.parseInt(params[1]));
					if (screen != null) {
						screen.method_25423(client, Integer.parseInt(params[0]), Integer.parseInt(params[1]));
					}
				}
				case "tick" -> ticks = rest.isEmpty() ? 1 : Integer.parseInt(params[0]);
				case "" -> {
				}
				default -> System.err.println("unknown input: " + line);
			}
			// Ticks run only as input lines arrive, one per line or the count given by tick,
			// rather than twenty a second as in the game.
			for (int i = 0; i < ticks; i++) {
				client.method_1574();
			}
			if (client.field_1755 != null) {
				System.out.println("[screen] " + client.field_1755.getClass().getSimpleName());
				client.field_1755.method_25394(new class_332(), (int) mouseX, (int) mouseY, 0);
			}
		}
	}

	private static void move(String[] params) {
		mouseX = Double.parseDouble(params[0]);
		mouseY = Double.parseDouble(params[1]);
	}

	// a letter, a digit, a key name (ENTER, F2, ...) or a GLFW key code
	private static class_3675.class_306 key(String name) {
		if (name.length() > 1 && name.chars().allMatch(Character::isDigit)) {
			return class_3675.class_307.field_1668.method_1447(Integer.parseInt(name));
		}
		return class_3675.method_15981("key.keyboard." + name.toLowerCase());
	}
}
