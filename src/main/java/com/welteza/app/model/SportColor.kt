/*
 * Defines the contract for per-sport colors: a base color paired with its tint filter, and a full
 * set of theme colors, both resolved through a shared context.
 */
package com.welteza.app.model

import android.content.Context
import android.graphics.ColorFilter
import androidx.annotation.ColorInt

interface SportColor {
    class Base(
        val color: Int,
        val colorFilter: ColorFilter
    )

    class Theme(
        @ColorInt val primaryColor: Int,
        @ColorInt val timelineColor: Int,
        @ColorInt val primaryDarkColor: Int,
        @ColorInt val tabUnderlineColor: Int,
        @ColorInt val tabSelectedTextColor: Int,
        @ColorInt val chipSelectedFillColor: Int,
        @ColorInt val chipSelectedTextColor: Int,
        @ColorInt val actionButtonBackgroundColor: Int,
    )

    /**
     * A default member, so implementers read resources from whatever context the Koin helper
     * currently supplies.
     */
    val context: Context get() = KoinHelper.actualContextProvider.getContext()

    fun getBase(): Base
    fun getTheme(): Theme
}
