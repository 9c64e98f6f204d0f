/*
 * Opens the search by pressing and releasing R, then checks the drawn rows: how filtered rows are
 * ordered, cursor edits in the query, the limit on visible rows, how the highlight moves and
 * stops, and what Enter and clicks do with the highlighted item.
 */
package dev.obledor.spyglass.client.ui

import dev.obledor.spyglass.client.highlighted
import dev.obledor.spyglass.client.lastScreen
import dev.obledor.spyglass.client.play
import dev.obledor.spyglass.client.rows
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SearchScreenTest {
    /**
     * R is pressed and released, so the search stays open with the key up.
     */
    private val open = arrayOf("press R", "release R")

    @Test
    fun `typing filters the rows, shortest first then by name, and editing keeps the matcher in step`() {
        val dia = play(*open, "type dia")
        assertEquals(
            listOf("minecraft:diamond", "minecraft:diamond_ore", "minecraft:diamond_block", "minecraft:diamond_sword",
                "minecraft:diamond_pickaxe", "minecraft:deepslate_diamond_ore").map { "Items > $it" },
            rows(dia).take(6),
        )
        // After the six item rows, every row but the last is a binding.
        assertTrue(rows(dia).drop(6).dropLast(1).all { it.startsWith("Binds > ") }, dia)
        // Backspace after dia must leave the same rows as typing di.
        assertEquals(rows(play(*open, "type di")), rows(play(*open, "type dia", "press BACKSPACE")))
        assertEquals(rows(dia), rows(play(*open, "type da", "press LEFT", "type i")))
        // Home, two Right moves, then three shift-Right moves select xyz, which typing ia
        // replaces, giving dia.
        assertEquals(rows(dia), rows(play(*open, "type dxyz", "press HOME", "press RIGHT", "press RIGHT shift", "press RIGHT shift", "press RIGHT shift", "type ia")))
        // Delete at Home removes the leading x.
        assertEquals(rows(dia), rows(play(*open, "type xdia", "press HOME", "press DELETE")))

        // 240 high: the widget is 180 high, so 14 rows and "..." for the rest
        val all = rows(play(*open))
        // 14 rows plus the "..." row, since rows() drops only the query field's text.
        assertEquals(15, all.size)
        assertEquals("...", all.last())

        val resized = play(*open, "type dia", "press DOWN", "resize 320 400")
        // After the resize the query still reads dia with the cursor drawn at its end, and the
        // highlight stays on the second row.
        assertTrue(lastScreen(resized).contains("\"dia|\""), resized)
        assertEquals("Items > minecraft:diamond_ore", highlighted(resized))

        val none = play(*open, "type zzz", "press ENTER")
        // Nothing matches zzz, and Enter leaves the search screen drawn with no rows.
        assertEquals(listOf<String>(), rows(none))
        assertTrue(lastScreen(none).startsWith(" SearchScreen"), none)
    }

    @Test
    fun `the highlight moves with keys, wheel and pointer and stops at both ends`() {
        assertEquals("Items > minecraft:air", highlighted(play(*open, "press UP", "scroll 1")))
        // Rows begin air, dirt, apple, shortest first, so landing on apple after one Down shows
        // that a wheel step of -1 moves down, and 1 moves up.
        assertEquals("Items > minecraft:apple", highlighted(play(*open, "press DOWN", "scroll -1")))
        assertEquals("Items > minecraft:deepslate_diamond_ore",
            highlighted(play(*open, "type diamond_", "press DOWN", "press DOWN", "press DOWN", "scroll -1", "scroll -1")))
        // The first move only records the row under the pointer (row 3 at y 80)
        assertEquals("Items > minecraft:air", highlighted(play(*open, "move 100 80")))
        // Only the second move highlights the row under the pointer.
        assertEquals("Items > minecraft:stick", highlighted(play(*open, "move 100 80", "move 100 100")))
        // Past the last row the list scrolls with the highlight
        val scrolled = play(*open, *Array(14) { "press DOWN" })
        // Fourteen Downs from air reach row 14, one past the 14 visible, so the view shifts by one
        // and dirt, the second row, is drawn first.
        assertEquals("Items > minecraft:dirt", rows(scrolled).first())
        assertEquals("Items > minecraft:diamond_block", highlighted(scrolled))
    }

    @Test
    fun `Enter or a left click gives the highlighted item`() {
        val enter = play(*open, "type dia", "press DOWN", "press ENTER")
        assertTrue(enter.trimEnd().endsWith("[command] /give @s minecraft:diamond_ore"), enter)
        val click = play(*open, "press DOWN", "click 300 60", "click 100 60")
        assertTrue(click.trimEnd().endsWith("[command] /give @s minecraft:dirt"), click)
        // No chat line appears before the give command, so the click at x 300 sent nothing to
        // chat.
        assertFalse(click.substringBefore("[command]").contains("[chat]"), click)
    }

    @Test
    fun `Shift+Enter or a right click tells the item selected`() {
        val shift = play(*open, "type dia", "press DOWN", "press ENTER shift")
        assertTrue(shift.trimEnd().endsWith("[chat] you selected minecraft:diamond_ore"), shift)
        // The trailing 1 is the right mouse button, which acts like Shift+Enter.
        val click = play(*open, "press DOWN", "click 100 60 1")
        assertTrue(click.trimEnd().endsWith("[chat] you selected minecraft:dirt"), click)
    }
}
