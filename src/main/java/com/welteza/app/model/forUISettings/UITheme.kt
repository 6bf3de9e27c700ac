/*
 * Maps light and dark modes to a display-name string and a style resource, and turns a stored name
 * back into a mode.
 */
package com.welteza.app.model.forUISettings

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.welteza.app.R

/**
 * This theme represent Mode (Light or Dark)
 */
enum class UITheme(
    @StringRes val nameResId: Int,
    @StyleRes val styleRedId: Int
) {
    LIGHT(R.string.light, R.style.AppTheme_Light),
    DARK(R.string.dark, R.style.AppTheme_Dark);

    companion object {
        fun tryValueOf(name: String?): UITheme? {
            if (name == null) return null

            // Matching is exact and case-sensitive, so "light" yields null rather than LIGHT.
            return try {
                valueOf(name)
            } catch (e: Throwable) {
                // unknown name of theme
                null
            }
        }
    }
}
