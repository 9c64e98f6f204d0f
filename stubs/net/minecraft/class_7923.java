// Stand-in for Minecraft's registries, not the real game: the item registry holds a short list of
// vanilla item ids.
package net.minecraft;

import java.util.stream.Stream;

public final class class_7923 {
	public static final Iterable<class_1792> field_41178 = Stream.of(
			"air", "stone", "dirt", "oak_planks", "stick", "torch", "apple", "bread", "iron_ingot",
			"gold_ingot", "emerald", "diamond", "diamond_block", "diamond_ore", "deepslate_diamond_ore",
			"diamond_sword", "diamond_pickaxe", "compass"
	).map(path -> new class_1792(class_2960.method_60654(path))).toList();
}
