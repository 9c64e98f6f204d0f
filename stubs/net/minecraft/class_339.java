// Stand-in for Minecraft's clickable widget, not the real game.
package net.minecraft;

public abstract class class_339 {
	private int x;
	private int y;
	public int field_22758;
	public int field_22759;
	public boolean field_22763 = true;
	private boolean focused;
	private class_2561 message;
	protected class_7919 tooltip;

	public class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.field_22758 = width;
		this.field_22759 = height;
		this.message = message;
	}

	public int method_46426() {
		return x;
	}

	public int method_46427() {
		return y;
	}

	public int method_25368() {
		return field_22758;
	}

	public void method_48229(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public class_2561 method_25369() {
		return message;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	public void method_47400(class_7919 tooltip) {
		this.tooltip = tooltip;
	}

	public boolean method_25370() {
		return focused;
	}

	public void method_25365(boolean focused) {
		this.focused = focused;
	}

	public boolean method_25405(double mouseX, double mouseY) {
		return field_22763 && mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
	}

	public final void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		// The game's widget draws only while it is visible and also tracks whether the mouse is
		// over it; this one always draws.
		method_48579(context, mouseX, mouseY, delta);
	}

	protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

	protected abstract void method_47399(class_6382 builder);

	// true when the click lands on this widget
	public boolean method_25402(class_11909 click, boolean doubled) {
		// Any mouse button counts here, while the game's widget takes only the left button and
		// plays a click sound.
		return method_25405(click.comp_4798(), click.comp_4799());
	}

	public boolean method_25404(class_11908 input) {
		return false;
	}

	public boolean method_25400(char chr) {
		return false;
	}

	public void method_16014(double mouseX, double mouseY) {
	}

	public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
		return false;
	}
}
