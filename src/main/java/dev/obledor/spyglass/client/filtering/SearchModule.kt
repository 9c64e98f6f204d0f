/*
 * Contract between SearchScreen and a source of entries: getTargets supplies labels, and the
 * execute methods receive the chosen one.
 */
package dev.obledor.spyglass.client.filtering

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_310

@Environment(EnvType.CLIENT)
interface SearchModule {
    fun getTargets(client: class_310): List<String>
    /**
     * KeybindingModule reads selected as an index into its getTargets list.
     */
    fun onExecute(client: class_310, selected: Int)

    // Does nothing unless a module overrides it
    fun onExecuteShift(client: class_310, selected: Int) {
    }
}
