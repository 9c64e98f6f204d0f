/*
 * Full screen hosting one MatcherWidget over the targets of a SearchModule. It sends Enter and
 * clicks to the module's execute methods with the selected entry's index. Each init builds a fresh
 * FuzzyMatcher and widget from the module's current targets. It carries the previous query and
 * selection across. Mouse motion is forwarded to the widget by hand.
 */
package dev.obledor.spyglass.client.ui

import dev.obledor.spyglass.client.filtering.FuzzyMatcher
import dev.obledor.spyglass.client.filtering.SearchModule
import kotlin.math.roundToInt
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_11908
import net.minecraft.class_11909
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_437
import org.lwjgl.glfw.GLFW

@Environment(EnvType.CLIENT)
class SearchScreen(val module: SearchModule) : class_437(class_2561.method_43470("Search widget screen")) {
    override fun method_25421(): Boolean = false
    private lateinit var matcherWidget: MatcherWidget

    override fun method_25426() {
        val client = field_22787 ?: return
        // Keep query and selection when the screen is re-initialised (e.g. on resize)
        val oldText = if (::matcherWidget.isInitialized) matcherWidget.method_1882() else null
        val oldSelected = if (::matcherWidget.isInitialized) matcherWidget.selected else null

        // Targets are fetched again on every init, so the list reflects the module's state at that
        // moment.
        val matcher = FuzzyMatcher(module.getTargets(client))

        // Centred at three quarters of the screen; e.g. width 320 gives x 40 and width 240.
        val widget = MatcherWidget(
            matcher, client.field_39924,
            field_22789 * 1 / 8, field_22790 * 1 / 8,
            field_22789 * 3 / 4, field_22790 * 3 / 4
        )
        widget.method_1880(255)
        widget.method_1858(false)
        // Text is set before the selection because method_1852 resets selected through the
        // matcher; doing it in reverse order would lose the restored selection.
        widget.method_1852(oldText ?: "")
        widget.selected = oldSelected ?: 0
        matcherWidget = widget

        method_37063(widget)
    }

    override fun method_16014(mouseX: Double, mouseY: Double) {
        matcherWidget.method_16014(mouseX, mouseY)
    }

    override fun method_25402(click: class_11909, doubled: Boolean): Boolean {
        val widget = matcherWidget
        val range = widget.method_46426()..(widget.method_46426() + widget.method_25368())
        // Only the x coordinate is tested, and the highlighted entry runs, not necessarily the row
        // under the pointer.
        if (click.comp_4798().roundToInt() in range) {
            val client = field_22787 ?: return true
            // Clicks inside the span are consumed even when there is no client or no selected
            // entry.
            val selectedElement = widget.selectedElement?.second ?: return true
            // Right button maps to onExecuteShift, any other button to onExecute.
            if (click.method_74245() == GLFW.GLFW_MOUSE_BUTTON_RIGHT) {
                module.onExecuteShift(client, selectedElement)
            } else {
                module.onExecute(client, selectedElement)
            }
            return true
        }

        return super.method_25402(click, doubled)
    }

    override fun method_25404(input: class_11908): Boolean {
        when (input.method_74228()) {
            GLFW.GLFW_KEY_ENTER -> {
                val client = field_22787 ?: return true
                val selectedElement = matcherWidget.selectedElement?.second ?: return true
                // Enter with method_74239 true runs onExecuteShift, otherwise onExecute.
                if (input.method_74239()) {
                    module.onExecuteShift(client, selectedElement)
                } else {
                    module.onExecute(client, selectedElement)
                }
                return true
            }

            else -> {
                return super.method_25404(input)
            }
        }
    }

    override fun method_56131() {
        method_48265(matcherWidget)
    }

    override fun method_25420(
        context: class_332,
        mouseX: Int,
        mouseY: Int,
        delta: Float
    ) {
        // Draws only method_57735.
        method_57735(context)
    }
}
