/*
 * Lazily yields a view followed by every view beneath it in depth-first pre-order. For a
 * FrameLayout holding a TextView and a LinearLayout that contains a Button, the order is
 * FrameLayout, TextView, LinearLayout, Button.
 */
package view.util

import android.view.View
import android.view.ViewGroup

fun View.allViews(): Sequence<View> = sequence {
    val startView = this@allViews

    yield(startView)

    // A view that is not a ViewGroup yields only itself, giving a one-element sequence.
    if (startView is ViewGroup) {
        yieldAll(startView.descendants())
    }
}
