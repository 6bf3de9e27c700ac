package com.welteza.app.model

import android.content.res.ColorStateList
import android.widget.TextView
import app.common.util.applyTextColor

/**
 * Returns the reset task that was posted, so the caller can cancel it with removeCallbacks before
 * rebinding the view. Returns null when nothing was posted: a null view, eternally set, or a
 * NOTHING or null direction.
 */
fun ChangeDirection?.applyStakeValueTextView(
    stakeValueTextView: TextView?,
    upColor: ColorStateList,
    downColor: ColorStateList,
    defaultColor: ColorStateList,
    eternally: Boolean = false
): Runnable? {
    if (stakeValueTextView == null) return null

    // Unless eternally is set, the colour is reset to the default after a delay
    return when (this) {
        ChangeDirection.UP -> {
            stakeValueTextView.applyTextColor(upColor)

            if (eternally) {
                null
            } else {
                Runnable {
                    stakeValueTextView.applyTextColor(defaultColor)
                }.also {
                    // 3000 ms, so the up colour stays for three seconds before the default colour
                    // returns.
                    stakeValueTextView.postDelayed(it, 3000L)
                }
            }
        }
        ChangeDirection.DOWN -> {
            stakeValueTextView.applyTextColor(downColor)

            if (eternally) {
                null
            } else {
                Runnable {
                    stakeValueTextView.applyTextColor(defaultColor)
                }.also {
                    stakeValueTextView.postDelayed(it, 3000L)
                }
            }
        }
        ChangeDirection.NOTHING -> {
            stakeValueTextView.applyTextColor(defaultColor)
            null
        }
        null -> {
            stakeValueTextView.applyTextColor(defaultColor)
            null
        }
    }
}
