/*
 * Turns the client's key binding list, client.field_1690.field_1839, into search targets and acts
 * on the one picked. getTargets labels each binding with key, in list order. That order lets
 * onExecute and onExecuteShift read the Int they are given as an index into the same list.
 * onExecute calls method_1507(null) first. It then handles three particular bindings on their own
 * or simulates a press.
 */
package dev.obledor.spyglass.client.filtering

import dev.obledor.spyglass.client.SpyglassClient
import dev.obledor.spyglass.client.mixin.KeybindAccessorMixin
import dev.obledor.spyglass.client.ui.SingleControlScreen
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_304
import net.minecraft.class_310
import net.minecraft.class_318

@Environment(EnvType.CLIENT)
object KeybindingModule : SearchModule {
    // "category > action > bound key", the bound key only when one is set
    val key: (class_304) -> String = {
        val text = class_2561.method_43473()
        text.method_10852(it.method_1423().method_74697())
        text.method_27693(" > ")
        text.method_10852(class_2561.method_43471(it.method_1431()))
        if (!it.method_1415()) {
            text.method_27693(" > ")
            text.method_10852(it.method_16007())
        }
        text.string
    }

    override fun getTargets(client: class_310): List<String> {
        val allKeys = client.field_1690.field_1839
        // map keeps list order, so label i always belongs to binding i, which the index lookups
        // below rely on.
        return allKeys.map(key).toList()
    }

    override fun onExecute(client: class_310, selected: Int) {
        client.method_1507(null)
        val selectedKey = client.field_1690.field_1839[selected]
        // Bindings are compared with ==, one branch per special binding; every other binding takes
        // the last branch.
        if (selectedKey == client.field_1690.field_1836) {
            client.method_22683().method_4500()
            client.field_1690.method_42447().method_41748(client.method_22683().method_4498())
        } else if (selectedKey == client.field_1690.field_1835) {
            // Deferred through executeInFuture(2); each text the callback receives goes to
            // field_1724 and is dropped silently while field_1724 is null.
            SpyglassClient.executeInFuture(2) {
                class_318.method_1659(
                    client.field_1697,
                    client.method_1522()
                ) { client.field_1724?.method_7353(it, false) }
            }
        } else if (selectedKey == client.field_1690.field_1886) {
            SpyglassClient.executeInFuture(1) {
                // Same steps as the last branch, but run later through executeInFuture(1).
                selectedKey.method_23481(true)
                (selectedKey as KeybindAccessorMixin).setTimesPressed(selectedKey.getTimesPressed() + 1)
                SpyglassClient.clearKey = selectedKey
            }
        } else {
            // Marks the binding with method_23481(true), adds one to its timesPressed counter
            // through the accessor mixin cast and stores it in SpyglassClient.clearKey.
            selectedKey.method_23481(true)
            (selectedKey as KeybindAccessorMixin).setTimesPressed(selectedKey.getTimesPressed() + 1)
            SpyglassClient.clearKey = selectedKey
        }
    }

    override fun onExecuteShift(client: class_310, selected: Int) {
        val binding = client.field_1690.field_1839[selected]
        client.method_1507(SingleControlScreen(binding, client.field_1755))
    }
}
