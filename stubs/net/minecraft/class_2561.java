// Stand-in for Minecraft's text, not the real game: no language is loaded, so a translatable text
// shows its key, followed by its arguments.
package net.minecraft;

public interface class_2561 {
	static class_5250 method_43473() {
		return new class_5250("");
	}

	static class_5250 method_43470(String string) {
		return new class_5250(string);
	}

	static class_5250 method_43471(String key) {
		return new class_5250(key);
	}

	static class_5250 method_43469(String key, Object... args) {
		return new class_5250(key, args);
	}

	String getString();

	class_5250 method_27661();
}
