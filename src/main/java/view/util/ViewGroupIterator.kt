/*
 * Iterates a ViewGroup's direct children by index and supports removal during iteration. The index
 * is shared between next and remove, so remove must follow a next call.
 */
package view.util

import android.view.View
import android.view.ViewGroup

internal class ViewGroupIterator(
    private val group: ViewGroup,
) : MutableIterator<View> {

    private var index = 0

    override fun hasNext(): Boolean {
        // childCount is read on every call, so removals and additions made while iterating change
        // where iteration ends.
        return index < group.childCount
    }

    override fun next(): View {
        // getChildAt returns null for an out-of-range index, and that null is turned into an
        // IndexOutOfBoundsException here.
        return group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        // Stepping the index back makes the child that shifts into the removed slot the next one
        // returned. After next has returned child 2, the index is 3. Remove deletes the view at 2
        // and sets the index to 2, so the next call returns what used to be child 3.
        group.removeViewAt(--index)
    }
}
