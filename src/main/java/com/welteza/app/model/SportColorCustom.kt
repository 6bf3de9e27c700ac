/*
 * Derives sport colors from the color resource passed in. It offers one base color with a tint
 * filter, plus separate light and dark themes picked at call time from the global UI theme. Each
 * value is built on first request and cached in a field, so later calls reuse it.
 */
package com.welteza.app.model

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import app.common.util.darken
import app.common.util.isDarkTheme
import androidx.core.content.ContextCompat
import com.welteza.app.kz.R

class SportColorCustom(private val colorResId: Int) : SportColor {
    private var _base: SportColor.Base? = null
    private var themeLight: SportColor.Theme? = null
    private var themeDark: SportColor.Theme? = null

    private fun getThemeLight(): SportColor.Theme {
        // Most slots take the sport color itself; the timeline uses a darkened copy and selected
        // chip text is white.
        val theme = themeLight ?: run {
            val color = ContextCompat.getColor(context, colorResId)

            val theme = SportColor.Theme(
                primaryColor = color,
                timelineColor = color.darken(),
                primaryDarkColor = color,
                tabUnderlineColor = color,
                tabSelectedTextColor = color,
                chipSelectedFillColor = color,
                chipSelectedTextColor = ContextCompat.getColor(context, R.color.baseWhite),
                actionButtonBackgroundColor = color,
            )

            themeLight = theme

            return@run theme
        }

        return theme
    }

    private fun getThemeDark(): SportColor.Theme {
        val theme = themeDark ?: run {
            val color = ContextCompat.getColor(context, colorResId)

            val theme = SportColor.Theme(
                primaryColor = color,
                timelineColor = color.darken(),
                primaryDarkColor = color,
                tabUnderlineColor = color,
                tabSelectedTextColor = ContextCompat.getColor(context, R.color.baseWhite),
                chipSelectedFillColor = color,
                chipSelectedTextColor = ContextCompat.getColor(context, R.color.baseWhite),
                actionButtonBackgroundColor = color,
            )

            themeDark = theme

            return@run theme
        }

        return theme
    }

    override fun getBase(): SportColor.Base {
        // Cached once for both modes, in whichever mode is active on the first call.
        val base = _base ?: run {
            val color = ContextCompat.getColor(context, colorResId)

            return@run SportColor.Base(
                color,
                PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            ).also {
                _base = it
            }
        }
        return base
    }

    override fun getTheme(): SportColor.Theme {
        return when (Global.uiTheme) {
            UITheme.DARK -> getThemeDark()
            UITheme.LIGHT -> getThemeLight()
            UITheme.SYSTEM -> {
                // For SYSTEM the mode is checked again on every call, so switching the device mode
                // returns the other cached theme.
                if (context.isDarkTheme()) {
                    getThemeDark()
                } else {
                    getThemeLight()
                }
            }
        }
    }
}
