// Stand-in for Minecraft's screen, not the real game: its children are widgets; keys and typed
// characters go to the focused one, clicks to the first that takes them, the mouse wheel to the one
// under the pointer.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.lwjgl.glfw.GLFW;

public abstract class class_437 {
	public class_310 field_22787;
	public int field_22789;
	public int field_22790;
	private final List<class_339> children = new ArrayList<>();
	private class_339 focused;

	// The title is not shown here.
	protected class_437(class_2561 title) {
	}

	// (re)initialises the screen at a GUI size: its widgets are made anew
	public final void method_25423(class_310 client, int width, int height) {
		this.field_22787 = client;
		this.field_22789 = width;
		this.field_22790 = height;
		children.clear();
		method_25395(null);
		method_25426();
		method_56131();
	}

	protected void method_25426() {
	}

	protected void method_56131() {
	}

	protected void method_48265(class_339 element) {
		method_25395(element);
	}

	public void method_25395(class_339 element) {
		if (focused != null) {
			focused.method_25365(false);
		}
		focused = element;
		if (element != null) {
			element.method_25365(true);
		}
	}

	protected <T extends class_339> T method_37063(T child) {
		children.add(child);
		return child;
	}

	public boolean method_25421() {
		return true;
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	public boolean method_25404(class_11908 input) {
		// Escape closes even when method_25421 returns false, while the game's screen checks it
		// first.
		if (input.method_74228() == GLFW.GLFW_KEY_ESCAPE) {
			method_25419();
			return true;
		}
		// Tab does not move focus between children here, as it does in the game.
		return focused != null && focused.method_25404(input);
	}

	public boolean method_25400(char chr) {
		return focused != null && focused.method_25400(chr);
	}

	public boolean method_25402(class_11909 click, boolean doubled) {
		for (class_339 child : children) {
			if (child.method_25402(click, doubled)) {
				method_25395(child);
				return true;
			}
		}
		return false;
	}

	public void method_16014(double mouseX, double mouseY) {
	}

	public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
		for (class_339 child : children) {
			if (child.method_25405(mouseX, mouseY) && child.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount)) {
				return true;
			}
		}
		return false;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		method_25420(context, mouseX, mouseY, delta);
		for (class_339 child : children) {
			child.method_25394(context, mouseX, mouseY, delta);
		}
	}

	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
		method_57735(context);
	}

	// The blur behind a screen: nothing to draw here.
	protected void method_57735(class_332 context) {
	}
}
