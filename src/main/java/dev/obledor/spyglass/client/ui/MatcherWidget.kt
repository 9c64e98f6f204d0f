/*
 * Text field that feeds every edit to a FuzzyMatcher and draws the matcher's kept entries as a
 * scrolling list of rows below itself. The text hooks update the matcher before calling super,
 * because they read the cursor and selection as they were before the edit. Afterwards they clamp
 * the selection to the new result count. Keys, wheel and mouse motion move selected, which pans a
 * window of maxSuggestions rows. Rendering sorts the matcher each frame and draws only that
 * window.
 */
package dev.obledor.spyglass.client.ui

import dev.obledor.spyglass.client.filtering.FuzzyMatcher
import dev.obledor.spyglass.client.mixin.TextFieldAccessor
import kotlin.math.roundToInt
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_11908
import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.class_327
import net.minecraft.class_332
import net.minecraft.class_342
import net.minecraft.class_9848
import org.lwjgl.glfw.GLFW

@Environment(EnvType.CLIENT)
class MatcherWidget(
    val fuzzyMatcher: FuzzyMatcher,
    val textRenderer: class_327,
    x: Int, y: Int, width: Int, height: Int
) : class_342(
    textRenderer, x, y, width, height, class_2561.method_43473()
) {
    /**
     * Offset of the highlighted row inside the visible window.
     */
    private var suggestionIndex = 0
    /**
     * Index in fuzzyMatcher.kept of the first visible row.
     */
    private var suggestionStart = 0
    /**
     * Row zero holds the text itself, so one 12 px row is subtracted; e.g. height 180 gives 180 /
     * 12 - 1 = 14 suggestion rows.
     */
    private val maxSuggestions = height / 12 - 1
    private var mouseSelectedElement: Int? = null
    /**
     * The first motion event only records the row under the pointer, so where the pointer rests
     * when the widget opens does not override the selection.
     */
    private var mouseMovedYet = false

    // Lower end of the selection; equals the cursor when nothing is selected
    @Suppress("CAST_NEVER_SUCCEEDS")
    private val trueStart
        get() = Math.min(method_1881(), (this as TextFieldAccessor).getSelectionEnd())

    /**
     * Setting scrolls the window just enough to show the value; e.g. with 14 rows and start 0,
     * setting 14 moves start to 1 and index to 13.
     */
    var selected: Int
        get() = suggestionStart + suggestionIndex
        set(value) {
            if (value < suggestionStart) {
                suggestionStart = value
            } else if (value >= suggestionStart + maxSuggestions) {
                suggestionStart = Math.max(value - maxSuggestions + 1, 0)
            }
            suggestionIndex = value - suggestionStart
        }

    val selectedElement: Pair<String, Int>?
        get() = fuzzyMatcher.kept.getOrNull(selected)

    override fun method_16014(mouseX: Double, mouseY: Double) {
        val element = elementAtPixelY(mouseY.roundToInt())
        if (element != mouseSelectedElement && element != null && mouseMovedYet) selected = element
        mouseMovedYet = true
        mouseSelectedElement = element
    }

    /**
     * Scrolling down (negative amount) moves to the next entry and up to the previous, stopping at
     * both ends; the event is always consumed.
     */
    override fun method_25401(mouseX: Double, mouseY: Double, horizontalAmount: Double, verticalAmount: Double): Boolean {
        if (verticalAmount < 0) {
            if (selected < (fuzzyMatcher.kept.size - 1))
            selected++
        } else if (verticalAmount > 0 && selected != 0) {
            selected--
        }
        return true
    }

    // Maps a screen y coordinate to the index of the suggestion row under it, if any
    private fun elementAtPixelY(pixelY: Int): Int? {
        // Rows start one 12 px row below the top; e.g. top 50 and y 75 give (24 / 12) - 1 = 1, the
        // second visible row.
        val index = ((pixelY - method_46427() - 1) / 12) - 1
        return if ((0 <= index) && (index < kotlin.math.min(maxSuggestions, fuzzyMatcher.kept.size))) {
            index + suggestionStart
        } else null
    }

    override fun method_25404(input: class_11908): Boolean {
        when (input.method_74228()) {
            // Up and down move the selection and are consumed; all other keys go to the text
            // field.
            GLFW.GLFW_KEY_UP -> if (selected != 0) selected--
            GLFW.GLFW_KEY_DOWN -> if (selected < (fuzzyMatcher.kept.size - 1)) selected++
            else -> {
                return super.method_25404(input)
            }
        }
        return true
    }

    override fun method_48579(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        // A white rectangle with one more pixel of padding than the black one leaves a 1 px border
        // around the field.
        boxPadding(context, method_46426(), method_46427(), field_22758, 8, 4, -1)
        boxPadding(context, method_46426(), method_46427(), field_22758, 8, 3, 0xFF000000.toInt())

        super.method_48579(context, mouseX, mouseY, delta)
        // Sorted before kept is read, so the drawn rows and selectedElement see the same order.
        fuzzyMatcher.sortRemaining()
        val words = fuzzyMatcher.kept.drop(suggestionStart).take(maxSuggestions).map{it.first}
        words.forEachIndexed { idx, word ->
            drawWord(context, word, idx, if (idx == suggestionIndex) class_124.field_1054 else class_124.field_1068)
        }
        // The ellipsis row appears whenever there are more entries than rows, even when scrolled
        // to the end.
        if (fuzzyMatcher.kept.size > maxSuggestions) {
            drawWord(context, "...", maxSuggestions, class_124.field_1068)
        }
    }
    private fun boxPadding(context: class_332, x: Int, y: Int, width: Int, height: Int, padding: Int, color: Int) {
        context.method_25294(
            x - padding, y - padding,
            x + width + padding, y + height + padding, color
        )
    }

    private fun resetSelected() {
        // Clamps into 0..size-1; e.g. 3 results and selected 7 give 2, and no results give min(7,
        // -1) = -1, raised to 0.
        selected = kotlin.math.min(selected, fuzzyMatcher.kept.size - 1).coerceAtLeast(0)
    }

    override fun method_1852(text: String) {
        fuzzyMatcher.setQuery(text)
        super.method_1852(text)
        resetSelected()
    }

    override fun method_1867(text: String) {
        // Called before super so the selected text length and trueStart still describe the span
        // being replaced.
        fuzzyMatcher.spliceString(text, method_1866().length, trueStart)
        super.method_1867(text)
        resetSelected()
    }

    override fun method_55506(position: Int) {
        val s = method_1866()
        if (s.isEmpty()) {
            // With nothing selected, trueStart is the cursor, so the span between it and position
            // is spliced out; e.g. cursor 5 and position 3 remove length 2 at 3.
            fuzzyMatcher.spliceString("", Math.abs(position - trueStart), Math.min(position, trueStart))
        }
        super.method_55506(position)
        resetSelected()
    }

    private fun drawWord(context: class_332, word: String, idx: Int, color: class_124) {
        boxPadding(
            context, method_46426(), method_46427() + (idx + 1) * 12 + 2, field_22758, 8, 2,
            class_9848.method_61330(100, 0x222222)
        )
        // method_532 is asserted non-null with !!, so a formatting without one throws here.
        context.method_25303(textRenderer, word, method_46426(), method_46427() + (idx + 1) * 12 + 1, class_9848.method_61334(color.method_532()!!))
    }
}
