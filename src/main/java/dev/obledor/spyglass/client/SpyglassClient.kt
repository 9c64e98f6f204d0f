/*
 * Registers an end-of-tick handler that opens a SearchScreen over items and binds when clearKey is
 * null, client.field_1755 is null and keybinding.method_1436() returns true. Each tick it also
 * releases clearKey via method_23481(false) once keybinding.method_1434() is false, counts down
 * callbacks queued by executeInFuture, and zeroes the keybinding's press count through the mixin
 * accessor.
 */
package dev.obledor.spyglass.client

import dev.obledor.spyglass.client.filtering.ComboModule
import dev.obledor.spyglass.client.filtering.ItemModule
import dev.obledor.spyglass.client.filtering.KeybindingModule
import dev.obledor.spyglass.client.mixin.KeybindAccessorMixin
import dev.obledor.spyglass.client.ui.SearchScreen

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.minecraft.class_2960
import net.minecraft.class_304
import net.minecraft.class_3675
import org.lwjgl.glfw.GLFW

@Environment(EnvType.CLIENT)
object SpyglassClient: ClientModInitializer {
    /**
     * The !! throws while the object initialises if method_74698 returns null.
     */
    val spyglassKeybindCategory: class_304.class_11900 = class_304.class_11900.method_74698(class_2960.method_60654("category.spyglass.test"))!!
    val keybinding: class_304 = KeyBindingHelper.registerKeyBinding(class_304("key.spyglass.test",
        class_3675.class_307.field_1668, GLFW.GLFW_KEY_R, spyglassKeybindCategory))

    /**
     * While this is non-null the search screen cannot open; the handler clears it after the
     * binding stops reporting method_1434.
     */
    var clearKey: class_304? = null

    private val scheduledEvents: MutableList<ScheduledEvent> = mutableListOf()
    /**
     * ticks counts end-of-tick calls, so 1 runs the event at the next tick end.
     */
    fun executeInFuture(ticks: Int, event: () -> Unit) {
        scheduledEvents.add(ScheduledEvent(ticks, event))
    }

    override fun onInitializeClient() {

        ClientTickEvents.END_CLIENT_TICK.register { client ->
            if (this.clearKey == null) {
                if (client.field_1755 == null) {
                    if (keybinding.method_1436()) {
                        val screen = SearchScreen(ComboModule(
                            ComboModule.NamedModule("Items", ItemModule),
                            ComboModule.NamedModule("Binds", KeybindingModule),
                        ))
                        client.method_1507(screen)
                    }
                }
            }
            if (!keybinding.method_1434()) {
                if (this.clearKey != null) {
                    this.clearKey!!.method_23481(false)
                    this.clearKey = null
                }
            }

            // Sorted so that the events closest to firing sit at the end of the list
            if (this.scheduledEvents.size > 1) {
                this.scheduledEvents.sortByDescending { it.ticksLeft }
            }
            // Walks a reversed copy, soonest first, so removeLast can drop the firing event
            // mid-loop; with ticks [3, 1], the 1 fires now and the 3 becomes 2.
            this.scheduledEvents.reversed().forEach {
                it.ticksLeft -= 1
                if (it.ticksLeft == 0) {
                    this.scheduledEvents.removeLast().invoke()
                }
            }

            (keybinding as KeybindAccessorMixin).setTimesPressed(0)
        }
    }
    @Environment(EnvType.CLIENT)
    private data class ScheduledEvent(var ticksLeft: Int, private val event: () -> Unit): () -> Unit {
        override fun invoke() {
            event.invoke()
        }
    }
}
