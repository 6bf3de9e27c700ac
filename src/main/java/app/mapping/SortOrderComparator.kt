/*
 * Orders ItemCounts in ascending order of their order field, using compareValues.
 */
package app.mapping

import app.match.ItemCounts
import java.util.Comparator

class SortOrderComparator<T> : Comparator<ItemCounts> {
    override fun compare(a: ItemCounts, b: ItemCounts): Int {
        return compareValues(a.order, b.order)
    }
}
