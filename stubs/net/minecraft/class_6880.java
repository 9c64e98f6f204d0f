// Stand-in for Minecraft's registry entry, not the real game.
package net.minecraft;

public interface class_6880<T> {
	String method_55840();

	final class class_6883<T> implements class_6880<T> {
		private final class_2960 id;

		public class_6883(class_2960 id) {
			this.id = id;
		}

		@Override
		public String method_55840() {
			return id.toString();
		}
	}
}
