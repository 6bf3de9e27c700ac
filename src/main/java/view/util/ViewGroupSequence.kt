/*
 * Exposes a ViewGroup's direct children as a Sequence. Each iterator() call builds a fresh
 * ViewGroupIterator starting at zero, so the sequence can be walked more than once, and it never
 * descends into grandchildren.
 */
package view.util

import android.view.View
import android.view.ViewGroup

internal class ViewGroupSequence(
    private val group: ViewGroup,
) : Sequence<View> {
    override fun iterator(): Iterator<View> = ViewGroupIterator(group)
}
