/*
 * Orders week results by ascending position, casting both arguments to WeekList.WeekResult.
 */
package app.mapping

import app.match.WeekList

internal class AscendingRankComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        return compareValues((a as WeekList.WeekResult).position, (b as WeekList.WeekResult).position)
    }
}
