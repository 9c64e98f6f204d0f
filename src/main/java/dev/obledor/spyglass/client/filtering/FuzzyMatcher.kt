/*
 * Keeps (name, original index) entries split into a kept prefix and a filtered-out suffix, and
 * narrows that split one typed character at a time. Each pushChar moves entries that no longer
 * fuzzy-match behind the kept region and records how many it moved, so popChar undoes the last
 * character just by growing the prefix again. Mid-query edits pop the tail, edit, then re-push it.
 */
package dev.obledor.spyglass.client.filtering

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
class FuzzyMatcher(private val entries: ArrayList<Pair<String, Int>>) {
    /**
     * Pairs each string with its position in the given list, so a kept entry maps back to the
     * source after reordering.
     */
    public constructor(entries: List<String>) : this(entries.withIndex().map { it.value to it.index } as ArrayList<Pair<String, Int>>)
    /**
     * Indices below this still match; from here to the end are filtered entries, the most recently
     * filtered block first.
     */
    private var remaining = entries.size
    private val typedChars: MutableList<Char> = mutableListOf()
    // how many entries each typed char filtered out
    private val typedDeletes: MutableList<Int> = mutableListOf()

    public val kept: List<Pair<String, Int>> get() = entries.slice(0 until remaining)

    public fun getFiltered(): List<Pair<String, Int>> = entries.slice(remaining..<entries.size)

    public fun formatFuzzy(): String = "FuzzyMatcher(${typedChars.joinToString("")}, ${typedDeletes.joinToString(".")})[${kept}]"

    // sorts remaining by length, then alphabetically
    @OptIn(ExperimentalStdlibApi::class)
    public fun sortRemaining() {
        // Two stable passes, names first and then length, so entries of equal length keep the
        // alphabetical order from the first pass.
        entries.insertionSort(remaining) { it.first }
        entries.insertionSort(remaining) { it.first.length }
    }

    @OptIn(ExperimentalStdlibApi::class)
    public fun setQuery(query: String) {
        entries.sortBy { it.first.length }
        remaining = entries.size
        typedChars.clear()
        typedDeletes.clear()
        pushString(query)
    }

    @OptIn(ExperimentalStdlibApi::class)
    public fun pushChar(c: Char) {
        typedChars.add(c)
        var numRemaining = remaining
        var i = 0
        // Runs once per kept entry; a failing entry is swapped with the last unchecked one and i
        // stays put, so the swapped-in entry is tested next, e.g. kept [a, b, c] with b failing
        // becomes [a, c, b] with 2 kept.
        for (cn in 0..<remaining) {
            if (matchFuzzy(typedChars, entries[i].first))
                i++
            else
                entries.swap(i, --numRemaining)
        }
        typedDeletes.add(remaining - numRemaining)
        remaining = numRemaining
    }

    public fun popChar(): Char {
        typedDeletes.removeLastOrNull()?.let { this.remaining += it } ?: throw NoSuchElementException()
        return typedChars.removeLast()
    }

    public fun pushString(string: String) {
        string.forEach { c -> pushChar(c) }
    }

    public fun popString(len: Int): String {
        // Chars come off newest first, so the list is reversed to return them in typed order.
        return (0..<len).map { popChar() }.asReversed().joinToString("")
    }

    public fun spliceString(string: String, len: Int, idx: Int) {
        // When the edited range runs past the end of the typed chars, pops everything from idx on
        // and pushes directly; otherwise the tail after the range is pulled off and retyped.
        if (idx + len > typedChars.size) {
            popString(typedChars.size - idx)
            pushString(string)
        } else {
            // For typed abcd, replacing 1 char at index 1 with X pops cd, pops b, pushes X, then
            // pushes cd back, leaving aXcd.
            performEdit(idx + len) {
                popString(len)
                pushString(string)
            }
        }
    }

    // removes everything from idx on, runs the edit, then re-types the removed tail
    private inline fun <T> performEdit(idx: Int, edit: () -> T): T {
        val queryEnd = typedChars.slice(idx..<typedChars.size)
        popString(queryEnd.size)
        val ret = edit()
        pushString(queryEnd.joinToString(""))
        return ret
    }

    private companion object {
        fun isBoundary(prev: Char, curr: Char): Boolean = "~!@#\$%^&*()_+`1234567890-=,./<>?'\"[]\\{}|;: ".contains(prev) || (prev.isLowerCase() && curr.isUpperCase())

        public fun matchFuzzy(query: Iterable<Char>, string: String): Boolean {
            var idx = 0
            for (c in query) {
                while (true) {
                    if (idx == string.length) return false
                    // A lowercased string char equal to the query char matches anywhere; one
                    // differing only in case, such as uppercase B, matches only at the start or
                    // after a boundary, so dB matches dirt_block at the b after the underscore.
                    if (string[idx].lowercaseChar() == c || (string[idx].lowercaseChar() == c.lowercaseChar() && (idx == 0 || isBoundary(string[idx - 1], string[idx]))))
                        { ++idx; break }
                    ++idx
                }
            }

            return true
        }

        fun <T> MutableList<T>.swap(a: Int, b: Int) {
            if (a == b) return
            val temp = this[a]
            this[a] = this[b]
            this[b] = temp
        }

        inline fun <T, R: Comparable<R>> MutableList<T>.insertionSort(end: Int, crossinline key: (T) -> R) {
            for (n in 1..<end) { // the first element (idx 0) is already sorted on its own
                val target = this[n]
                var t = binarySearch(target, { a, b -> key(a).compareTo(key(b)) }, 0, n)
                if (t >= 0) { // skip past equal keys so equal elements keep their order
                    while (t < n && key(this[t]) == key(target)) {
                        t++
                    }
                } else {
                    t = t.inv() // insertion point, same as (-t-1)
                }
                if (t == n) continue
                // Shifts the sorted run up one slot from the top down; slot n can be overwritten
                // because its value is held in target.
                for (i in (t..<n).reversed())
                    this[i+1] = this[i]
                this[t] = target
            }
        }
    }
}
