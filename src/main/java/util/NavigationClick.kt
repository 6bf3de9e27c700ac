package util

import android.view.View

/**
 * Makes a card take taps only when its link leads somewhere; a card whose link goes nowhere
 * ignores taps.
 */
fun View.setNavigationOnClick(isNavigable: Boolean) {
    isClickable = isNavigable
}
