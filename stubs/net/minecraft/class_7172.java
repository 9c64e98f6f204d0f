// Stand-in for Minecraft's option value, not the real game: the game prints each change.
package net.minecraft;

public class class_7172<T> {
	private final String key;
	private T value;

	public class_7172(String key, T value) {
		this.key = key;
		this.value = value;
	}

	public void method_41748(T value) {
		this.value = value;
		System.out.println("[option] " + key + ":" + value);
	}
}
