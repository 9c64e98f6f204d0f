// Stand-in for Minecraft's text field, not the real game. No Mixin runs here, so this class
// implements TextFieldAccessor itself, over field_2101, as the mixin would make it at load time.
// The cursor is the selection start; field_2101, the selection end, stays where it was while shift
// moves the cursor, so that a selection forms.
package net.minecraft;

import dev.obledor.spyglass.client.mixin.TextFieldAccessor;
import org.lwjgl.glfw.GLFW;

public class class_342 extends class_339 implements TextFieldAccessor {
	private String text = "";
	private int maxLength = 32;
	private boolean drawsBackground = true;
	private int selectionStart;
	private int field_2101;

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
		super(x, y, width, height, text);
	}

	@Override
	public int getSelectionEnd() {
		return field_2101;
	}

	public String method_1882() {
		return text;
	}

	public void method_1852(String text) {
		this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
		method_1883(this.text.length(), false);
	}

	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
	}

	public void method_1858(boolean drawsBackground) {
		this.drawsBackground = drawsBackground;
	}

	public int method_1881() {
		return selectionStart;
	}

	public void method_1883(int cursor, boolean shiftKeyPressed) {
		selectionStart = Math.max(0, Math.min(cursor, text.length()));
		if (!shiftKeyPressed) {
			field_2101 = selectionStart;
		}
	}

	public String method_1866() {
		return text.substring(Math.min(selectionStart, field_2101), Math.max(selectionStart, field_2101));
	}

	// replaces the selection, if any, and puts the cursor after the new text
	public void method_1867(String string) {
		int start = Math.min(selectionStart, field_2101);
		int end = Math.max(selectionStart, field_2101);
		String inserted = string.substring(0, Math.min(string.length(), maxLength - text.length() + end - start));
		text = text.substring(0, start) + inserted + text.substring(end);
		method_1883(start + inserted.length(), false);
	}

	// removes the text between the cursor and position, or the selection when there is one
	public void method_55506(int position) {
		if (selectionStart != field_2101) {
			method_1867("");
			return;
		}
		int start = Math.min(position, selectionStart);
		text = text.substring(0, start) + text.substring(Math.max(position, selectionStart));
		method_1883(start, false);
	}

	@Override
	public boolean method_25400(char chr) {
		// Every character is inserted and taken here, while the game's field skips invalid
		// characters and ignores input when inactive or not editable.
		method_1867(String.valueOf(chr));
		return true;
	}

	@Override
	public boolean method_25404(class_11908 input) {
		boolean shift = input.method_74239();
		// Only these keys act here, while the game's field also handles copy, paste, select-all
		// and word moves.
		switch (input.method_74228()) {
			case GLFW.GLFW_KEY_BACKSPACE -> method_55506(Math.max(selectionStart - 1, 0));
			case GLFW.GLFW_KEY_DELETE -> method_55506(Math.min(selectionStart + 1, text.length()));
			case GLFW.GLFW_KEY_LEFT -> method_1883(selectionStart - 1, shift);
			case GLFW.GLFW_KEY_RIGHT -> method_1883(selectionStart + 1, shift);
			case GLFW.GLFW_KEY_HOME -> method_1883(0, shift);
			case GLFW.GLFW_KEY_END -> method_1883(text.length(), shift);
			default -> {
				return false;
			}
		}
		return true;
	}

	// the text with the cursor shown as |
	@Override
	protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
		int x = drawsBackground ? method_46426() + 4 : method_46426();
		int y = drawsBackground ? method_46427() + (field_22759 - 8) / 2 : method_46427();
		String shown = method_25370() ? text.substring(0, selectionStart) + "|" + text.substring(selectionStart) : text;
		context.method_25303(null, shown, x, y, 0xFFE0E0E0);
	}

	@Override
	protected void method_47399(class_6382 builder) {
	}
}
