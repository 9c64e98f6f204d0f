// Stand-in for Minecraft's input keys, not the real game: keys named by their GLFW codes.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import org.lwjgl.glfw.GLFW;

public final class class_3675 {
	// Keyboard keys other than letters, digits and F1-F25, by the last part of their translation key
	private static final Map<String, Integer> NAMED_KEYS = Map.ofEntries(
			Map.entry("space", GLFW.GLFW_KEY_SPACE), Map.entry("enter", GLFW.GLFW_KEY_ENTER),
			Map.entry("escape", GLFW.GLFW_KEY_ESCAPE), Map.entry("tab", GLFW.GLFW_KEY_TAB),
			Map.entry("backspace", GLFW.GLFW_KEY_BACKSPACE), Map.entry("delete", GLFW.GLFW_KEY_DELETE),
			Map.entry("right", GLFW.GLFW_KEY_RIGHT), Map.entry("left", GLFW.GLFW_KEY_LEFT),
			Map.entry("down", GLFW.GLFW_KEY_DOWN), Map.entry("up", GLFW.GLFW_KEY_UP),
			Map.entry("home", GLFW.GLFW_KEY_HOME), Map.entry("end", GLFW.GLFW_KEY_END));
	private static final String[] MOUSE_BUTTONS = {"left", "right", "middle"};

	public static final class_306 field_16237 = class_307.field_1668.method_1447(GLFW.GLFW_KEY_UNKNOWN);

	public static class_306 method_15985(class_11908 input) {
		return class_307.field_1668.method_1447(input.method_74228());
	}

	// From a keyboard key's translation key, such as key.keyboard.space
	public static class_306 method_15981(String translationKey) {
		// Only the part after the last dot is read, always as a keyboard key, and a name not
		// matched gives the unknown key. The game looks up the whole translation key, mouse keys
		// included, and throws for a name it does not know.
		String name = translationKey.substring(translationKey.lastIndexOf('.') + 1);
		int code;
		if (name.length() == 1 && Character.isLetterOrDigit(name.charAt(0))) {
			code = Character.toUpperCase(name.charAt(0));
		} else if (name.matches("f[0-9]+")) {
			code = GLFW.GLFW_KEY_F1 + Integer.parseInt(name.substring(1)) - 1;
		} else {
			code = NAMED_KEYS.getOrDefault(name, GLFW.GLFW_KEY_UNKNOWN);
		}
		return class_307.field_1668.method_1447(code);
	}

	public enum class_307 {
		field_1668("key.keyboard"),
		field_1672("key.mouse");

		private final String prefix;
		private final Map<Integer, class_306> keys = new HashMap<>();

		class_307(String prefix) {
			this.prefix = prefix;
		}

		public class_306 method_1447(int code) {
			return keys.computeIfAbsent(code, c -> new class_306(prefix + "." + name(c), c));
		}

		private String name(int code) {
			if (this == field_1672) {
				return code < MOUSE_BUTTONS.length ? MOUSE_BUTTONS[code] : String.valueOf(code + 1);
			}
			if (code >= GLFW.GLFW_KEY_0 && code <= GLFW.GLFW_KEY_9 || code >= GLFW.GLFW_KEY_A && code <= GLFW.GLFW_KEY_Z) {
				return String.valueOf((char) Character.toLowerCase(code));
			}
			if (code >= GLFW.GLFW_KEY_F1 && code <= GLFW.GLFW_KEY_F25) {
				return "f" + (code - GLFW.GLFW_KEY_F1 + 1);
			}
			// Keys outside this short table are all named unknown here, though each keeps its own
			// code.
			return NAMED_KEYS.entrySet().stream().filter(e -> e.getValue() == code).map(Map.Entry::getKey).findFirst().orElse("unknown");
		}
	}

	public static final class class_306 {
		private final String translationKey;
		private final int code;

		class_306(String translationKey, int code) {
			this.translationKey = translationKey;
			this.code = code;
		}

		public String method_1441() {
			return translationKey;
		}

		public int method_1444() {
			return code;
		}

		public class_2561 method_27445() {
			return class_2561.method_43471(translationKey);
		}
	}
}
