/*
 * Sorts market entries by descending order value.
 */
package app.mapping

import app.match.MarketInfo

internal class ReverseValueComparator<T : MarketInfo> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues(o2.order, o1.order)
    }
}
