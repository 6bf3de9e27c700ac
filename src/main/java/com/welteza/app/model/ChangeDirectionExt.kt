package com.welteza.app.model

import android.content.res.ColorStateList
import android.widget.TextView

/**
 * Colors a stake value by its last change: up and down get their colors, no change (or none known)
 * the normal stake value color.
 */
fun ChangeDirection?.applyStakeValueTextView(
    textView: TextView,
    upColor: ColorStateList,
    downColor: ColorStateList,
    selectedTextColor: ColorStateList,
) {
    textView.setTextColor(
        when (this) {
            ChangeDirection.UP -> upColor
            ChangeDirection.DOWN -> downColor
            else -> selectedTextColor
        }
    )
}
