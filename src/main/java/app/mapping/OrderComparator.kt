/*
 * Orders elements by their MatchTab order value, ascending.
 */
package app.mapping

import app.drive.MatchTab

class OrderComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Both arguments must be MatchTab instances, or the cast throws.
        return compareValues((a as MatchTab).order, (b as MatchTab).order)
    }
}
