/*
 * Opens the jump binding's own control screen with Shift+Enter on its search row, then checks
 * rebinding, marking of shared keys, reset, and going back to the search, using the drawn buttons
 * and options.txt.
 */
package dev.obledor.spyglass.client.ui

import dev.obledor.spyglass.client.lastScreen
import dev.obledor.spyglass.client.play
import dev.obledor.spyglass.client.selectBinding
import java.io.File
import java.nio.file.Files
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SingleControlScreenTest {
    /**
     * Shift+Enter on a binding row opens its control screen instead of pressing the binding.
     */
    private val jump = selectBinding("key.jump", "key.jump") + "press ENTER shift"
    /**
     * Clicks the key button, which is drawn at 180,60.
     */
    private val edit = "click 200 70"

    /**
     * The button lines of the last screen: reset first, then the key button.
     */
    private fun buttons(output: String) = lastScreen(output).lines().filter { it.startsWith("  button") }

    @Test
    fun `the edit button binds the next key, saves the options and the game follows`() {
        // Reset is inactive while the key is still the default, space.
        assertEquals(listOf("  button \"controls.reset\" 260,60 inactive", "  button \"key.keyboard.space\" 180,60"), buttons(play(*jump)))
        // One Tab focuses the key button, and Enter starts listening, shown by the > < marks.
        assertEquals("  button \"> key.keyboard.space <\" 180,60 focused", buttons(play(*jump, "press TAB", "press ENTER"))[1])

        val runDir = Files.createTempDirectory("spyglass-run").toFile()
        val rebound = play(*jump, edit, "press J", runDir = runDir)
        assertEquals(listOf("  button \"controls.reset\" 260,60", "  button \"key.keyboard.j\" 180,60"), buttons(rebound))
        // The options are saved as soon as the key is rebound, so the file already holds J.
        assertTrue("key_key.jump:key.keyboard.j" in File(runDir, "options.txt").readLines())

        // Two Escapes leave both screens; after that, Space no longer prints the jump binding,
        // while J does.
        val inGame = play(*jump, edit, "press J", "press ESCAPE", "press ESCAPE", "press SPACE", "release SPACE")
        assertFalse(inGame.contains("[game]"), inGame)
        assertTrue(play(*jump, edit, "press J", "press ESCAPE", "press ESCAPE", "press J").trimEnd().endsWith("[game] key.jump"))

        // Button 2, the middle mouse button, can be bound too, and Escape while listening leaves
        // the binding unbound.
        assertEquals("  button \"key.mouse.middle\" 180,60", buttons(play(*jump, edit, "click 0 0 2"))[1])
        assertEquals("  button \"key.keyboard.unknown\" 180,60", buttons(play(*jump, edit, "press ESCAPE"))[1])
    }

    @Test
    fun `a key shared with another binding is marked until bound away`() {
        val shared = play(*jump, edit, "press W")
        assertEquals("  button \"[ key.keyboard.w ]\" 180,60 tooltip \"controls.keybinds.duplicateKeybinds(key.forward)\"", buttons(shared)[1])
        // A red fill just left of the key button marks the clash with key.forward on W.
        assertTrue(lastScreen(shared).contains("  fill 174,62 177,78 #FFFF0000"), shared)

        // Binding away to K ends the clash, and the red mark goes with it.
        val cleared = play(*jump, edit, "press W", edit, "press K")
        assertEquals("  button \"key.keyboard.k\" 180,60", buttons(cleared)[1])
        assertFalse(lastScreen(cleared).contains("#FFFF0000"), cleared)
    }

    @Test
    fun `reset restores the default, Tab reaches it, Escape goes back to the search`() {
        // Two Tabs reach reset, so Enter puts space back and reset turns inactive again.
        val reset = play(*jump, edit, "press J", "press TAB", "press TAB", "press ENTER")
        assertEquals(listOf("  button \"controls.reset\" 260,60 inactive", "  button \"key.keyboard.space\" 180,60 focused"), buttons(reset))
        assertEquals(listOf("  button \"controls.reset\" 260,60 inactive", "  button \"key.keyboard.space\" 180,60"),
            buttons(play(*jump, edit, "press J", "click 270 70")))

        val back = play(*jump, "press ESCAPE")
        assertTrue(lastScreen(back).startsWith(" SearchScreen\n"), back)
        // Escape goes back to the search with key.jump still typed.
        assertTrue(lastScreen(back).contains("\"key.jump|\""), back)
    }
}
