/*
 * Checks that tasks scheduled through SpyglassClient.executeInFuture run on the end-of-tick event
 * after their own delay, and that each runs only once.
 */
package dev.obledor.spyglass.client

import java.nio.file.Files
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.minecraft.class_310
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SpyglassClientTest {
    @Test
    fun `events scheduled together fire in their own ticks, each once`() {
        val client = class_310(Files.createTempDirectory("spyglass-run").toFile())
        SpyglassClient.onInitializeClient()
        val fired = mutableListOf<String>()
        SpyglassClient.executeInFuture(1) { fired += "one" }
        SpyglassClient.executeInFuture(2) { fired += "two" }
        // Each call fires one end-of-tick event and copies the list, so a later tick cannot change
        // a result already taken.
        val tick = { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client); fired.toList() }
        assertEquals(listOf("one"), tick())
        assertEquals(listOf("one", "two"), tick())
        // A third tick with nothing new due adds no entry, so neither task ran twice.
        assertEquals(listOf("one", "two"), tick())
    }
}
