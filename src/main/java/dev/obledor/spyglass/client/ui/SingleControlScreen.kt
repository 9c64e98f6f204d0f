/*
 * Presents a single key binding for editing in a SingleControlWidget, and closing it reopens the
 * parent screen. The widget's edit button sets isRebinding. The screen then turns the next mouse
 * click or key press into the new key and sends it through rebind, which saves the options,
 * refreshes the bindings and updates the widget.
 */
package dev.obledor.spyglass.client.ui

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_11908
import net.minecraft.class_11909
import net.minecraft.class_2561
import net.minecraft.class_304
import net.minecraft.class_332
import net.minecraft.class_3675
import net.minecraft.class_437
import org.lwjgl.glfw.GLFW

@Environment(EnvType.CLIENT)
class SingleControlScreen(
    val keyBinding: class_304,
    val parent: class_437? = null,
) : class_437(class_2561.method_43470("Search widget screen")) {

    /**
     * Assigned in method_25426, so rebind, method_16014 and method_56131 must only run after that
     * has happened.
     */
    private lateinit var controlWidget: SingleControlWidget

    /**
     * While true, method_25402 and method_25404 take the next input as the new key and skip normal
     * handling.
     */
    var isRebinding = false

    override fun method_25421(): Boolean {
        return false
    }

    override fun method_25419() {
        // The parent may be null.
        field_22787?.method_1507(parent)
    }

    override fun method_25426() {
        val client = field_22787 ?: return
        val widgetWidth = 300

        // For a width of 854 and a height of 480, x = (854 - 300) / 2 = 277 and y = 480 / 4 = 120.
        // The key list is fetched each time the widget updates, so duplicate checks see current
        // bindings.
        controlWidget = SingleControlWidget(this, client.field_39924, { client.field_1690.field_1839.toList() }, (field_22789 - widgetWidth) / 2, field_22790 * 1 / 4, widgetWidth, 20)

        method_37063(controlWidget)
    }

    /**
     * Shared with the widget's reset button; it runs after any binding change.
     */
    fun updateBindings() {
        field_22787?.field_1690?.method_1640()
        class_304.method_1426()
    }

    /**
     * isRebinding is cleared before update() so the label loses its edit markers in the same pass.
     */
    private fun rebind(newKey: class_3675.class_306) {
        keyBinding.method_1422(newKey)
        updateBindings()
        isRebinding = false
        controlWidget.update()
    }

    override fun method_16014(mouseX: Double, mouseY: Double) {
        controlWidget.method_16014(mouseX, mouseY)
    }

    override fun method_25402(click: class_11909, doubled: Boolean): Boolean {
        if (isRebinding) {
            val key = class_3675.class_307.field_1672.method_1447(click.method_74245())
            rebind(key)
            return true
        }
        return super.method_25402(click, doubled)
    }

    override fun method_25404(input: class_11908): Boolean {
        if (isRebinding) {
            // Escape unbinds the key
            val key = if (input.method_74228() == GLFW.GLFW_KEY_ESCAPE) {
                class_3675.field_16237
            } else {
                // Any key other than Escape is converted into the new key.
                class_3675.method_15985(input)
            }
            rebind(key)
            return true
        }
        return super.method_25404(input)
    }

    override fun method_56131() {
        method_48265(controlWidget)
    }

    override fun method_25420(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        method_57735(context)
    }

}
