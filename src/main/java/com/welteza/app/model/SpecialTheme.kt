/*
 * Lazily resolves the special and special-dark color resources into one ColorConfig and keeps it
 * in the object.
 */
package com.welteza.app.model

import androidx.core.content.ContextCompat
import com.welteza.app.kz.R

object SpecialTheme {
    private var cached : ColorConfig? = null
    val colorConfig: ColorConfig
        get() {
            var colorConfig = cached
            // Resolved on the first read only; later theme or resource changes are not picked up
            // because the cache is never reset.
            if (colorConfig == null) {
                val context = KoinHelper.actualContextProvider.getContext()

                colorConfig = ColorConfig(
                    ContextCompat.getColor(context, R.color.special_color),
                    ContextCompat.getColor(context, R.color.special_dark_color)
                )
                cached = colorConfig
            }
            return colorConfig
        }
}
