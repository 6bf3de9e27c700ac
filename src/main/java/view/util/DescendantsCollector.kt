/*
 * Lazily walks a ViewGroup's subtree depth-first, yielding each child before recursing into it.
 * The group itself is never yielded.
 */
package view.util

import android.view.View
import android.view.ViewGroup

fun ViewGroup.descendants(): Sequence<View> = sequence {
    val currentViewGroup = this@descendants

    // The range is built once, when the loop starts, from the childCount at that moment. Children
    // added during iteration are not visited.
    for (i in 0 until currentViewGroup.childCount) {
        val child = currentViewGroup.getChildAt(i)

        yield(child)

        if (child is ViewGroup) {
            yieldAll(child.descendants())
        }
    }
}
