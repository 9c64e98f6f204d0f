/*
 * Tests DualArray, which holds pairs in two parallel arrays, for its partial insertion sort and
 * for which of its views share storage.
 */
package dev.obledor.spyglass.client.filtering

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DualArrayTest {
    @Test
    fun `insertionSort sorts the first entries stably and moves both arrays`() {
        val pairs = DualArray(listOf("bb", "c", "aa", "d", "zzz", "e")) { it.length }
        // Only the first 4 pairs are sorted by length: "bb" stays ahead of "aa" since both are 2
        // long, and "zzz" and "e" stay where they were.
        pairs.insertionSort(4) { it.length }
        assertEquals(listOf("c" to 1, "d" to 1, "bb" to 2, "aa" to 2, "zzz" to 3, "e" to 1), pairs.toList())
    }

    @Test
    fun `reversedView shares the arrays, subList copies them`() {
        val pairs = DualArray(arrayOf("a", "b", "c"), arrayOf(1, 2, 3))
        val copy = pairs.subList(0, 2)
        // Swapping the ends through the reversed view changes pairs, while the earlier subList
        // copy still holds a and b.
        pairs.reversedView().swap(0, 2)
        assertEquals(listOf("c" to 3, "b" to 2, "a" to 1), pairs.toList())
        assertEquals(listOf("a" to 1, "b" to 2), copy.toList())
    }
}
