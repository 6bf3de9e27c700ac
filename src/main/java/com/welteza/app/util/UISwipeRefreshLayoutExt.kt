/*
 * Sets a SwipeRefreshLayout's spinner colour and, when the activity's theme defines it, the circle
 * background.
 */
package com.welteza.app.util

import android.app.Activity
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welteza.app.R

fun SwipeRefreshLayout.applyProjectColor(activity: Activity?) {
    // A null activity skips both steps, including the spinner colour.
    if (activity == null) return

    val color = ContextCompat.getColor(context, R.color.yellow)
    setColorSchemeColors(color)

    val typedValue = TypedValue()
    val theme = activity.theme
    // If the attribute is absent from the theme, the background is left unchanged.
    if (theme.resolveAttribute(R.attr.swipeRefreshCircleBackgroundColor, typedValue, true)) {
        setProgressBackgroundColorSchemeColor(typedValue.data)
    }
}
