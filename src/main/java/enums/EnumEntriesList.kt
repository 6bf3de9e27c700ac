/*
 * Read-only list over an array of enum constants. Lookups use each constant's ordinal as its
 * position, so they take constant time but rely on the array being in ordinal order.
 */
package enums

import java.io.Serializable

class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) :
    AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        element as Enum<*>
        val ordinal = element.ordinal
        return ordinal in entries.indices && entries[ordinal] == element
    }

    override fun indexOf(element: T): Int {
        element as Enum<*>
        val ordinal = element.ordinal
        // If the array held only C, with ordinal 2, that ordinal is out of range and the result is
        // -1.
        return if (ordinal in entries.indices && entries[ordinal] == element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int {
        if (element !is Enum<*>) return -1
        // Gives the same result as indexOf, because only the ordinal slot is ever checked.
        return indexOf(element)
    }
}
