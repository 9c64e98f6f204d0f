// Stand-in for Minecraft's key input (GLFW key code and modifier bits), not the real game.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public final class class_11908 {
	private final int key;
	private final int modifiers;

	public class_11908(int key, int modifiers) {
		this.key = key;
		this.modifiers = modifiers;
	}

	public int method_74228() {
		return key;
	}

	public boolean method_74239() {
		return (modifiers & GLFW.GLFW_MOD_SHIFT) != 0;
	}
}
