/*
 * Supplies item id strings as search targets and acts on the picked one, where selected is an
 * index into itemIds.
 */
package dev.obledor.spyglass.client.filtering

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_7923

@Environment(EnvType.CLIENT)
object ItemModule : SearchModule {
    /**
     * Built once when the object is initialised, and getTargets returns this same list, so
     * selected indices stay valid.
     */
    val itemIds: List<String> = class_7923.field_41178.map{ it.method_40131().method_55840() }
    override fun getTargets(client: class_310): List<String> = itemIds

    override fun onExecute(client: class_310, selected: Int) {
        client.method_1507(null)
        client.field_1724?.field_3944?.method_45730("give @s ${itemIds[selected]}")
    }

    override fun onExecuteShift(client: class_310, selected: Int) {
        client.method_1507(null)
        client.field_1724?.method_7353(class_2561.method_43470("you selected ${itemIds[selected]}"), false)
    }
}
