/*
 * Tests FuzzyMatcher's case rule for query chars, and checks that editing the query step by step
 * with pushString, popChar and spliceString keeps the same entries as setting the whole query with
 * setQuery.
 */
package dev.obledor.spyglass.client.filtering

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class FuzzyMatcherTest {
    private val names = listOf("fooBar", "foobar", "foo_bar", "Barn", "xyz")

    /**
     * Sorted names of the kept entries, so results compare whatever order the matcher keeps them
     * in.
     */
    private fun kept(matcher: FuzzyMatcher) = matcher.kept.map { it.first }.sorted()

    @Test
    fun `a lowercase char matches either case anywhere, an uppercase one only at the start or after a boundary`() {
        assertEquals(listOf("Barn", "fooBar", "foo_bar", "foobar"), kept(FuzzyMatcher(names).apply { pushString("br") }))
        // Capital B is kept by Barn at its start, by fooBar at its capital and by foo_bar after
        // the underscore, but not by foobar's inner lowercase b.
        assertEquals(listOf("Barn", "fooBar", "foo_bar"), kept(FuzzyMatcher(names).apply { pushString("B") }))
        // popping a char gives back exactly the entries it filtered out
        assertEquals(names.sorted(), kept(FuzzyMatcher(names).apply { pushString("B"); popChar() }))
    }

    @Test
    fun `popChar with nothing typed throws`() {
        assertThrows<NoSuchElementException> { FuzzyMatcher(names).popChar() }
    }

    @Test
    fun `spliceString in the middle or past the end edits the typed chars as setQuery would`() {
        // Cutting one char at index 1 turns fxobr into fobr.
        val edited = FuzzyMatcher(names).apply { pushString("fxobr"); spliceString("", 1, 1) }
        assertEquals(kept(FuzzyMatcher(names).apply { setQuery("fobr") }), kept(edited))
        // fooBar stays because a lowercase b matches either case, and Barn drops out because it
        // has no f.
        assertEquals(listOf("fooBar", "foo_bar", "foobar"), kept(edited))
        // a range running past the end replaces everything from its start
        assertEquals(kept(edited), kept(FuzzyMatcher(names).apply { pushString("fxo"); spliceString("obr", 3, 1) }))
    }
}
