/*
 * Provides the app's fallback sport colors, with separate light and dark variants of both the base
 * color and the theme. Each public getter picks a variant from Global.uiTheme and asks the context
 * when that is SYSTEM. Each variant is built on first use and then kept in its own field.
 */
package com.welteza.app.model

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import app.common.util.isDarkTheme
import androidx.core.content.ContextCompat
import com.welteza.app.kz.R

class SportColorDefault : SportColor {
    /**
     * Four independent caches, one per variant; none is ever cleared, so a value resolved once
     * stays for the life of this instance.
     */
    private var baseLight: SportColor.Base? = null
    private var baseDark: SportColor.Base? = null
    private var themeLight: SportColor.Theme? = null
    private var themeDark: SportColor.Theme? = null

    /**
     * Reads the light default resource; the dark getter below differs only in its resource and
     * cache field.
     */
    private fun getBaseLight(): SportColor.Base {
        val base = baseLight ?: run {
            val color = ContextCompat.getColor(context, R.color.sport_default_light_color)

            return@run SportColor.Base(
                color,
                PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            ).also {
                baseLight = it
            }
        }
        return base
    }

    private fun getBaseDark(): SportColor.Base {
        val base = baseDark ?: run {
            val color = ContextCompat.getColor(context, R.color.sport_default_dark_color)

            return@run SportColor.Base(
                color,
                PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            ).also {
                baseDark = it
            }
        }
        return base
    }

    /**
     * The timeline color comes from its own resource rather than from the primary color, unlike in
     * the custom sport colors.
     */
    private fun getThemeLight(): SportColor.Theme {
        val theme = themeLight ?: run {
            val color = ContextCompat.getColor(context, R.color.primary_color_light)

            val theme = SportColor.Theme(
                primaryColor = color,
                timelineColor = ContextCompat.getColor(context, R.color.timeline_color),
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
            val color = ContextCompat.getColor(context, R.color.primary_color_dark)

            // Same slots as the light theme, except that selected tab text turns white.
            val theme = SportColor.Theme(
                primaryColor = color,
                timelineColor = ContextCompat.getColor(context, R.color.timeline_color),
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
        // Uses the same mode choice as getTheme, so a base and a theme read in the same mode
        // belong together.
        return when (Global.uiTheme) {
            UITheme.DARK -> getBaseDark()
            UITheme.LIGHT -> getBaseLight()
            // Example: with SYSTEM and the device in dark mode, this returns the dark base, built
            // from sport_default_dark_color on the first such call.
            UITheme.SYSTEM -> {
                if (context.isDarkTheme()) {
                    getBaseDark()
                } else {
                    getBaseLight()
                }
            }
        }
    }

    override fun getTheme(): SportColor.Theme {
        return when (Global.uiTheme) {
            UITheme.DARK -> getThemeDark()
            UITheme.LIGHT -> getThemeLight()
            UITheme.SYSTEM -> {
                if (context.isDarkTheme()) {
                    getThemeDark()
                } else {
                    getThemeLight()
                }
            }
        }
    }
}
