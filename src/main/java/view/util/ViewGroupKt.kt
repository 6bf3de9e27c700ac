/*
 * Returns the child at index and throws instead of returning null when it is missing. For index 5
 * in a group of three children, the message reads "Index: 5, Size: 3".
 */
package view.util

import android.view.View
import android.view.ViewGroup

fun ViewGroup.getChildOrThrow(index: Int): View {
    return getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: $childCount")
}
