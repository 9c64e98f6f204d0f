/*
 * Merges several named search modules into one list of targets labelled "Name > target".
 * getTargets rebuilds offsets on each call, and onExecute or onExecuteShift use them to route a
 * combined index back to the owning module with a local index, so getTargets must run before
 * either.
 */
package dev.obledor.spyglass.client.filtering

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_310

@Environment(EnvType.CLIENT)
class ComboModule(val modules: List<NamedModule>): SearchModule {
    // Start offset of each module's targets within the combined target list
    var offsets: List<Int> = listOf()

    constructor(vararg modules: NamedModule): this(modules.toList())

    @Environment(EnvType.CLIENT)
    data class NamedModule(val name: String, val module: SearchModule): SearchModule by module

    override fun getTargets(client: class_310): List<String> {
        val strings = this.modules.map { it.name to it.getTargets(client) }
        // Example: target counts [2, 3, 4] fold to [0, 2, 5, 9], and dropping the total leaves [0,
        // 2, 5].
        this.offsets = strings.map { it.second.size }.runningFold(0) { acc, i -> acc + i }.dropLast(1)

        return strings.flatMap { mod -> mod.second.map {target -> "${mod.first} > $target"} }
    }

    private inline fun executeWith(client: class_310, selected: Int, callback: (SearchModule, class_310, Int) -> Unit) {
        // Needs getTargets to have run first; with empty offsets, last() throws. Example: selected 6
        // with offsets [0, 2, 5] picks module 2, local index 1.
        val targetModule = this.offsets.withIndex().last { it.value <= selected }
        callback.invoke(this.modules[targetModule.index], client, selected - targetModule.value)
    }

    override fun onExecute(client: class_310, selected: Int) {
        this.executeWith(client, selected) { module, c, s -> module.onExecute(c, s) }
    }

    override fun onExecuteShift(client: class_310, selected: Int) {
        this.executeWith(client, selected) { module, c, s -> module.onExecuteShift(c, s) }
    }
}
