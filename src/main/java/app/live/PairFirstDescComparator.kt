/*
 * Sorts pairs by their Int first value in descending order, ignoring the second value.
 */
package app.live

internal class PairFirstDescComparator<T> : Comparator<Pair<Int, T>> {
    override fun compare(o1: Pair<Int, T>, o2: Pair<Int, T>): Int = compareValues(o2.first, o1.first)
}
