/*
 * Tests how ComboModule joins named modules into one list: each target gets its module's name as a
 * prefix, and executing a row goes to the module that owns it, with the index counted within that
 * module.
 */
package dev.obledor.spyglass.client.filtering

import java.nio.file.Files
import net.minecraft.class_310
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ComboModuleTest {
    /**
     * Adds each executed target to the shared calls list, with "shift " in front for shift
     * executions, so the test can see which module and local index were used.
     */
    private class Recording(private val targets: List<String>, private val calls: MutableList<String>) : SearchModule {
        override fun getTargets(client: class_310) = targets
        override fun onExecute(client: class_310, selected: Int) { calls += targets[selected] }
        override fun onExecuteShift(client: class_310, selected: Int) { calls += "shift ${targets[selected]}" }
    }

    @Test
    fun `each row runs its own module with the module-local index, past an empty module`() {
        val client = class_310(Files.createTempDirectory("spyglass-run").toFile())
        val calls = mutableListOf<String>()
        val combo = ComboModule(
            ComboModule.NamedModule("A", Recording(listOf("a0", "a1"), calls)),
            ComboModule.NamedModule("B", Recording(listOf(), calls)),
            ComboModule.NamedModule("C", Recording(listOf("c0", "c1", "c2"), calls)),
        )
        // B has no targets, so it adds no rows, and C's rows start at combined index 2.
        assertEquals(listOf("A > a0", "A > a1", "C > c0", "C > c1", "C > c2"), combo.getTargets(client))
        combo.onExecute(client, 1)
        combo.onExecute(client, 2)
        // Index 4 minus A's two rows and B's none gives local index 2 in C, so c2.
        combo.onExecuteShift(client, 4)
        assertEquals(listOf("a1", "c0", "shift c2"), calls)
    }
}
