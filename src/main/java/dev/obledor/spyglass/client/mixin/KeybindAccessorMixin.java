/*
 * Mixin generates a getter and setter for each of two fields of class_304, the int field_1661 and
 * the class_3675.class_306 field_1655, so client-only code can read and overwrite them directly
 * without reflection.
 */
package dev.obledor.spyglass.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_304.class)
public interface KeybindAccessorMixin {
	@Accessor("field_1661")
	int getTimesPressed();


	@Accessor("field_1661")
	void setTimesPressed(int pressed);

	@Accessor("field_1655")
	class_3675.class_306 getBoundKey();

	@Accessor("field_1655")
	void setBoundKey(class_3675.class_306 key);
}
