// Stand-in for Minecraft's item, not the real game: an item is its registry entry here.
package net.minecraft;

public class class_1792 {
	private final class_6880.class_6883<class_1792> registryEntry;

	public class_1792(class_2960 id) {
		this.registryEntry = new class_6880.class_6883<>(id);
	}

	public class_6880.class_6883<class_1792> method_40131() {
		return registryEntry;
	}
}
