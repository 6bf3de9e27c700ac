package com.welteza.app.model

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.common.util.isDarkTheme

/**
 * How one sport is drawn: its icon and its colours. Sports without an own colour use the default
 * one.
 */
data class SportUIModel(
    val sportId: Int,
    @DrawableRes val iconResId: Int,
    val sportColor: SportColor = SportColorDefault(),
) {
    /** For lists that name the sport's icon and colour resources. */
    constructor(sportId: Int, @DrawableRes iconRes: Int, @ColorRes colorRes: Int) :
            this(sportId, iconRes, SportColorCustom(colorRes))

    /** The sport's own colour for its icon. */
    @ColorInt
    fun getColor(context: Context): Int = sportColor.getBase().color

    /** Opacity of an active sport icon: a little softer over the dark theme. */
    fun getIconFloatOpacity(context: Context): Float = if (context.isDarkTheme()) 0.87f else 1f

    /** Alpha (0..255) of the sport colour behind a selected sport or a championship header. */
    fun getBackgroundIntOpacity(context: Context): Int = if (context.isDarkTheme()) 0x33 else 0x1F
}
