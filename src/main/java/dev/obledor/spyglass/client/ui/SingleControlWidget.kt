/*
 * Draws one binding row: the binding's name on the left and edit and reset buttons aligned right,
 * over a framed background. The buttons are not registered as children, so the widget forwards
 * clicks and key presses to them itself and positions them on every render. update() recomputes
 * the label, the duplicate tooltip, reset availability and keyboard focus, and it runs after every
 * input. The widget reads the screen's isRebinding and calls its updateBindings.
 */
package dev.obledor.spyglass.client.ui

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_11908
import net.minecraft.class_11909
import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.class_304
import net.minecraft.class_327
import net.minecraft.class_332
import net.minecraft.class_339
import net.minecraft.class_4185
import net.minecraft.class_5250
import net.minecraft.class_6382
import net.minecraft.class_7919
import org.lwjgl.glfw.GLFW

@Environment(EnvType.CLIENT)
class SingleControlWidget(private val screen: SingleControlScreen,
                            private val textRenderer: class_327,
                            private val allKeys: () -> Iterable<class_304>,
                            x: Int,
                            y: Int,
                            width: Int,
                            height: Int) : class_339(x, y, width, height, null) {

        private val keyBinding: class_304 = screen.keyBinding
        private val bindingName: class_5250 = class_2561.method_43471(keyBinding.method_1431())
        /**
         * tabSelectActive decides whether a keyboard selection is shown, and selectedIndex picks
         * the target: 0 is the edit button and 1 is the reset button.
         */
        private var tabSelectActive = false
        private var selectedIndex = 0

        private val editButton = class_4185.method_46430("".text) {
            // The button only flags the screen, and the screen captures the next input as the key.
            // The empty label is replaced by update() in init.
            screen.isRebinding = true
        }.apply {
            // Only the 75x20 size matters here, because drawButtons sets the position each frame.
            method_46434(0, 0, 75, 20)
            // Narration uses the unbound message when the binding has no key, and otherwise passes
            // the button's own narration as the key text.
            method_46435 { if (keyBinding.method_1415()) class_2561.method_43469("narrator.controls.unbound", bindingName) else class_2561.method_43469("narrator.controls.bound", bindingName, it.get()) }
        }.method_46431()
        private val resetButton = class_4185.method_46430(class_2561.method_43471("controls.reset")) {
            // Restores the default key and saves it, leaving isRebinding unchanged.
            keyBinding.method_1422(keyBinding.method_1429())
            screen.updateBindings()
        }.apply {
            method_46434(0, 0, 50, 20)
            method_46435 { class_2561.method_43469("narrator.controls.reset", bindingName) }
        }.method_46431()

        var duplicateKeybind = false

        /**
         * Runs after the button properties above are initialized, because Kotlin runs initializers
         * in declaration order, so update() can touch them.
         */
        init {
            update()
        }

        override fun method_25404(input: class_11908): Boolean {
            when (input.method_74228()) {
                // Enter / Space press the selected button
                GLFW.GLFW_KEY_ENTER, GLFW.GLFW_KEY_SPACE -> {
                    if (selectedIndex == 0) {
                        editButton.method_25306(input)
                    } else {
                        resetButton.method_25306(input)
                    }
                    update()
                }
                // Tab cycles between the buttons
                GLFW.GLFW_KEY_TAB -> {
                    // The first Tab only reveals the selection, and later presses toggle 0 → 1 →
                    // 0.
                    if (!tabSelectActive) {
                        tabSelectActive = true
                    } else {
                        selectedIndex = (selectedIndex + 1) % 2
                    }
                    update()
                }
                else -> {
                    return super.method_25404(input)
                }
            }
            return true
        }

        override fun method_25402(click: class_11909, doubled: Boolean): Boolean {
            // Both buttons receive every click, and the widget's own result is returned.
            editButton.method_25402(click, doubled)
            resetButton.method_25402(click, doubled)
            update()
            return super.method_25402(click, doubled)
        }

        override fun method_16014(mouseX: Double, mouseY: Double) {
            // This parses as (tabSelectActive && over edit) || over reset, and either hover ends
            // keyboard selection.
            if (tabSelectActive && editButton.method_25405(mouseX, mouseY) || resetButton.method_25405(mouseX, mouseY)) {
                tabSelectActive = false
                update()
            }
            super.method_16014(mouseX, mouseY)
        }

        fun update() {
            // An unbound key skips the duplicate check. Otherwise the names of the other bindings
            // (compared by identity) that share this key are joined, so two matches give "A, B".
            // No matches gives null.
            val text = if (keyBinding.method_1415()) {
                null
            } else {
                allKeys().mapNotNull { bind ->
                    if (bind !== keyBinding && bind.method_1428() == keyBinding.method_1428()) {
                        class_2561.method_43471(bind.method_1431())
                    } else {
                        null
                    }
                }.reduceOrNull { acc, text ->
                    acc + ", ".text + text
                }
            }
            duplicateKeybind = text != null
            val mutableText = text?.let {
                class_7919.method_47407(class_2561.method_43469("controls.keybinds.duplicateKeybinds", it))
            }
            // A null value clears any earlier tooltip.
            editButton.method_47400(mutableText)
            resetButton.field_22763 = !keyBinding.method_1427()

            // The duplicate brackets wrap the key text first and the edit arrows go outside,
            // giving "> [ K ] <".
            editButton.method_25355(keyBinding.method_16007().runIf(duplicateKeybind) {
                withDuplicateIndicator(it)
            }.runIf(screen.isRebinding) {
                withEditIndicator(it)
            })
            // A disabled reset button forces the selection back to edit, so Enter or Space never
            // targets it.
            if (!resetButton.field_22763) {
                selectedIndex = 0
            }
            // Focus follows the selection only in Tab mode, and otherwise both buttons lose focus.
            if (tabSelectActive) {
                if (selectedIndex == 0) {
                    resetButton.method_25365(false)
                    editButton.method_25365(true)
                } else {
                    editButton.method_25365(false)
                    resetButton.method_25365(true)
                }
            } else {
                resetButton.method_25365(false)
                editButton.method_25365(false)
            }

        }

        private fun withDuplicateIndicator(base: class_2561): class_5250 {
            // A named infix call binds looser than +, so the final rem styles the whole joined
            // text. The copied base keeps its own explicit formatting, so only the brackets take
            // the outer one.
            return "[ ".text + (base.method_27661() rem class_124.field_1068) + " ]".text rem class_124.field_1061
        }

        private fun withEditIndicator(base: class_2561): class_5250 {
            // This uses the same precedence as withDuplicateIndicator, and the copied base gets
            // two formattings of its own.
            return "> ".text + (base.method_27661() rem class_124.field_1068 rem class_124.field_1073) + " <".text rem class_124.field_1054
        }

        override fun method_48579(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
            // The order puts the buttons above the background and the warning bar on top.
            this.drawBackground(context)
            this.drawBindName(context)
            this.drawButtons(context, mouseX, mouseY, delta)
            if (duplicateKeybind) {
                this.drawWarning(context)
            }
        }

        private fun fillAround(context: class_332, x: Int, y: Int, width: Int, height: Int, padding: Int, color: Int) {
            // Expands the rectangle by padding on every side.
            context.method_25294(x - padding, y - padding, x + width + padding, y + height + padding, color)
        }

        private fun drawBackground(context: class_332) {
            // The opaque white fill at padding 3 is covered by opaque black at padding 2, which
            // leaves a one-pixel frame.
            fillAround(context, method_46426(), method_46427(), field_22758, field_22759, 3, -0x1)
            fillAround(context, method_46426(), method_46427(), field_22758, field_22759, 2, -0x1000000)
        }

        private fun drawButtons(context: class_332, mouseX: Int, mouseY: Int, deltaTicks: Float) {
            val rightX = method_46426() + field_22758
            // With x 277 and width 300, rightX is 577, reset sits at 527 and edit at 527 - 5 - 75
            // = 447.
            val resetX = rightX - this.resetButton.method_25368()
            val editX = resetX - 5 - this.editButton.method_25368()
            val buttonY = method_46427()
            this.resetButton.method_48229(resetX, buttonY)
            this.resetButton.method_25394(context, mouseX, mouseY, deltaTicks)
            this.editButton.method_48229(editX, buttonY)
            this.editButton.method_25394(context, mouseX, mouseY, deltaTicks)
        }

        private fun drawBindName(context: class_332) {
            context.method_27535(textRenderer, bindingName, method_46426() + 1, method_46427() + 6, -1)
        }

        private fun drawWarning(context: class_332) {
            // Draws an opaque red (0xFFFF0000) bar 3 px wide, 6 px left of the edit button, from y
            // + 2 to y + 18.
            val barX = this.editButton.method_46426() - 6
            context.method_25294(barX, method_46427() + 2, barX + 3, method_46427() + 18, -65536)
        }

        /**
         * Adds no narration of its own.
         */
        override fun method_47399(builder: class_6382?) {
        }
    }
