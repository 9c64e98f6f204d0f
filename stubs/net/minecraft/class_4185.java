// Stand-in for Minecraft's button, not the real game: it prints its message, whether it is focused
// or inactive, and its tooltip's text.
package net.minecraft;

import java.util.function.Supplier;

public class class_4185 extends class_339 {
	private final class_4241 onPress;

	protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
		super(x, y, width, height, message);
		this.onPress = onPress;
	}

	public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
		return new class_7840(message, onPress);
	}

	public void method_25306(class_11908 input) {
		onPress.onPress(this);
	}

	@Override
	public boolean method_25402(class_11909 click, boolean doubled) {
		if (!super.method_25402(click, doubled)) {
			return false;
		}
		onPress.onPress(this);
		return true;
	}

	@Override
	protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
		System.out.printf("  button \"%s\" %d,%d%s%s%s%n", method_25369().getString(), method_46426(), method_46427(),
				method_25370() ? " focused" : "", field_22763 ? "" : " inactive",
				tooltip == null ? "" : " tooltip \"" + tooltip.content().getString() + "\"");
	}

	@Override
	protected void method_47399(class_6382 builder) {
	}

	@FunctionalInterface
	public interface class_4241 {
		void onPress(class_4185 button);
	}

	@FunctionalInterface
	public interface class_7841 {
		class_5250 createNarrationMessage(Supplier<class_5250> textSupplier);
	}

	public static class class_7840 {
		private final class_2561 message;
		private final class_4241 onPress;
		private int x;
		private int y;
		/**
		 * Sizes that are never set stay 0 here, whereas the game's builder starts at 150 by 20.
		 */
		private int width;
		private int height;

		class_7840(class_2561 message, class_4241 onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public class_7840 method_46434(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		// Nothing is narrated here, so the narration is not kept.
		public class_7840 method_46435(class_7841 narrationSupplier) {
			return this;
		}

		public class_4185 method_46431() {
			return new class_4185(x, y, width, height, message, onPress);
		}
	}
}
