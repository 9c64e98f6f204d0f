package dev.obledor.spyglass.client

import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StartTest {
    @Test
    fun `R with no screen open opens the search over items and bindings`() {
        // The 600-high resize fits more rows than the default 240-high window, which draws only
        // 14, so binding rows can show up in the last screen.
        val output = play("tick", "press R", "resize 320 600")
        // Nothing shows before R is pressed
        assertTrue(output.startsWith("[screen] SearchScreen"), output)
        val screen = lastScreen(output)
        assertTrue(screen.contains("\"Items > minecraft:diamond\""), screen)
        assertTrue(screen.contains("\"Binds > key.category.minecraft.movement > key.jump > key.keyboard.space\""), screen)
        assertTrue(screen.contains("\"Binds > key.category.minecraft.category.spyglass.test > key.spyglass.test > key.keyboard.r\""), screen)
    }
}
