/*
 * Yields a LongSparseArray's keys in index order as primitive longs, checking size again on each
 * hasNext.
 */
package app.util

import android.util.LongSparseArray

class LongSparseArrayIterator(private val array: LongSparseArray<Any>) : LongIterator() {
    private var position = 0
    override fun nextLong(): Long = array.keyAt(position++)

    override fun hasNext(): Boolean = position < array.size()
}
