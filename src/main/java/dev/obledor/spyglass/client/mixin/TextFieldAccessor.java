/*
 * A Mixin-generated getter lets client-only code read class_342's int field field_2101; no setter
 * is declared, so access is read-only.
 */
package dev.obledor.spyglass.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_342;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_342.class)
public interface TextFieldAccessor {
	@Accessor("field_2101")
	int getSelectionEnd();
}
