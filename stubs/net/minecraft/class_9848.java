// Stand-in for Minecraft's ARGB colour helper, not the real game.
package net.minecraft;

public final class class_9848 {
	public static int method_61330(int alpha, int rgb) {
		return alpha << 24 | rgb & 0xFFFFFF;
	}

	public static int method_61334(int rgb) {
		return method_61330(0xFF, rgb);
	}
}
