package com.welteza.app.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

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
}
