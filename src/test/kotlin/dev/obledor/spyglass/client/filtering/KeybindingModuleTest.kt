/*
 * Opens the search, highlights one binding and checks what running it does, from the lines the
 * game prints: Enter presses it, and attack, fullscreen and screenshot each take effect at their
 * own time.
 */
package dev.obledor.spyglass.client.filtering

import dev.obledor.spyglass.client.play
import dev.obledor.spyglass.client.selectBinding
import java.io.File
import java.nio.file.Files
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class KeybindingModuleTest {
    @Test
    fun `Enter presses the binding once, held until the Spyglass key is let go`() {
        // holdKey leaves R down, so the Enter that follows comes while the Spyglass key is still
        // held.
        val jump = selectBinding("key.jump", "key.jump", holdKey = true)
        val pressed = play(*jump, "press ENTER")
        assertTrue(pressed.trimEnd().endsWith("[game] key.jump"), pressed)
        // While R is held, the jump binding stays pressed and R does not reopen the search
        val held = play(*jump, "press ENTER", "press R")
        // Pressing R again while it is still held prints nothing more, so the output equals the
        // one without it.
        assertEquals(pressed, held)
        // Only after R is released can a new press open the search, whose screen comes right after
        // the earlier output.
        val reopened = play(*jump, "press ENTER", "press R", "release R", "press R")
        assertTrue(reopened.removePrefix(pressed).startsWith("[screen] SearchScreen"), reopened)
    }

    @Test
    fun `attack lands a tick later, fullscreen toggles at once, the screenshot comes two ticks later`() {
        val attack = selectBinding("key.attack", "key.attack")
        // Right after Enter the attack has not reached the game, and one more tick brings its
        // [game] line.
        assertFalse(play(*attack, "press ENTER").contains("[game]"))
        assertTrue(play(*attack, "press ENTER", "tick").trimEnd().endsWith("[game] key.attack"))

        val fullscreen = play(*selectBinding("key.fullscreen", "key.fullscreen"), "press ENTER")
        // The same Enter toggles the window first and then the option.
        assertTrue(fullscreen.trimEnd().endsWith("[window] fullscreen:true\n[option] fullscreen:true"), fullscreen)

        val screenshot = selectBinding("key.screenshot", "key.screenshot")
        assertFalse(play(*screenshot, "press ENTER").contains("[chat]"))
        val runDir = Files.createTempDirectory("spyglass-run").toFile()
        // A run directory of its own lets the test find the single screenshot file afterwards.
        val taken = play(*screenshot, "press ENTER", "tick", "tick", runDir = runDir)
        val file = File(runDir, "screenshots").listFiles()!!.single()
        // The stub recorder wrote exactly one file, and the chat message names that file.
        assertTrue(taken.trimEnd().endsWith("[chat] screenshot.success(${file.name})"), taken)
    }
}
