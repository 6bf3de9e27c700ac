/*
 * Orders pairs by their nullable Int first element only, and compareValues puts null before any
 * number.
 */
package app.coupon.wager

import java.util.Comparator

class IntPairComparator : Comparator<Pair<Int?, Any?>> {

    override fun compare(o1: Pair<Int?, Any?>, o2: Pair<Int?, Any?>): Int {
        return compareValues(o1.first, o2.first)
    }
}
