/*
 * Keeps two equal-length arrays side by side and presents them as a list of pairs, where index i
 * pairs first[i] with second[i]. The secondary constructor fills second by applying the key
 * function to each element of the collection. Only swap and insertionSort change the arrays, and
 * both move entries of first and second together so the pairing holds. reversedView shares the
 * same arrays in swapped roles, while subList copies the requested range into new arrays.
 */
package dev.obledor.spyglass.client.filtering

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
class DualArray<T, K>(val first: Array<T>, val second: Array<K>) : List<Pair<T, K>> {
    constructor(first: Collection<T>, key: (T) -> K) : this((first as Collection<Any?>).toTypedArray() as Array<T>, (first.map(key) as Collection<Any?>).toTypedArray() as Array<K>)

    init {
        // This check runs only when JVM assertions are enabled.
        assert(first.size == second.size)
    }

    /**
     * Both views use the same arrays, so a swap through one is visible in the other.
     */
    fun reversedView() = DualArray(second, first)

    override fun get(index: Int) = first[index] to second[index]

    /**
     * Linear scan from the front, giving -1 when no pair is equal.
     */
    override fun indexOf(element: Pair<T, K>) = indices.firstOrNull { this[it] == element } ?: -1

    override val size: Int
        get() = first.size

    override fun containsAll(elements: Collection<Pair<T, K>>) = elements.all { it in this }

    override fun contains(element: Pair<T, K>) = indices.any { this[it] == element }

    override fun isEmpty() = first.isEmpty()

    override fun iterator() = listIterator()

    override fun listIterator() = listIterator(0)


    override fun listIterator(index: Int) = object : ListIterator<Pair<T, K>> {
        var idx = index

        override fun hasNext() = idx != this@DualArray.size

        override fun hasPrevious() = idx > 0

        override fun next() = this@DualArray[idx++]

        override fun nextIndex() = idx

        override fun previous() = this@DualArray[--idx]

        override fun previousIndex() = idx - 1
    }

    override fun subList(fromIndex: Int, toIndex: Int) = DualArray(first.sliceArray(fromIndex until toIndex), second.sliceArray(fromIndex until toIndex))

    override fun lastIndexOf(element: Pair<T, K>) = indices.lastOrNull { this[it] == element } ?: -1

    fun swap(i: Int, j: Int) {
        if (i == j) {
            return
        }
        // Saves entry i before it is overwritten.
        val (temp, temp2) = this[i]
        first[i] = first[j]
        second[i] = second[j]
        first[j] = temp
        second[j] = temp2
    }

    // Sorts the first `end` entries by key, moving the paired entries of `second` along with them.
    inline fun <reified R : Comparable<R>> insertionSort(end: Int, crossinline key: (T) -> R) {
        for (i in 1 until end) {
            val t = get(i)
            // Searches only the already sorted prefix [0, i) by key; for prefix keys 1, 3, 5 and a
            // key of 4 it returns -3, and inverting that gives 2.
            var loc = first.binarySearch(t.first, { a, b ->
                key(a).compareTo(key(b))
            }, 0, i)
            if (loc >= 0) {
                // insert after entries with an equal key so the sort stays stable
                while (loc < i && key(first[loc]) == key(t.first)) {
                    loc++
                }
            } else {
                loc = loc.inv()
            }
            if (loc != i) {
                // Shifts [loc, i) one slot right, the same way in both arrays, to open slot loc.
                first.copyInto(first, loc + 1, loc, i)
                first[loc] = t.first
                second.copyInto(second, loc + 1, loc, i)
                second[loc] = t.second
            }
        }
    }
}
