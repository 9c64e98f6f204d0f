// Stand-in for Minecraft's window, not the real game: its GUI size and fullscreen state; the game
// prints each change.
package net.minecraft;

public class class_1041 {
	private int scaledWidth = 320;
	private int scaledHeight = 240;
	private boolean fullscreen;

	public void method_4500() {
		fullscreen = !fullscreen;
		System.out.println("[window] fullscreen:" + fullscreen);
	}

	public boolean method_4498() {
		return fullscreen;
	}

	public int method_4486() {
		return scaledWidth;
	}

	public int method_4502() {
		return scaledHeight;
	}

	public void resize(int scaledWidth, int scaledHeight) {
		this.scaledWidth = scaledWidth;
		this.scaledHeight = scaledHeight;
	}
}
