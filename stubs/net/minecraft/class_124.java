// Stand-in for Minecraft's formatting codes, not the real game: the ones the mod uses.
package net.minecraft;

public enum class_124 {
	field_1054(0xFFFF55),
	field_1068(0xFFFFFF),
	field_1061(0xFF5555),
	field_1073(null);

	private final Integer colorValue;

	class_124(Integer colorValue) {
		this.colorValue = colorValue;
	}

	public Integer method_532() {
		return colorValue;
	}
}
