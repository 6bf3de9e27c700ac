@file:JvmName("PrivaLorItemInfoKt")

package com.welteza.app.model

import adapter.ListItem
import app.menu.items.PrivaLorItem

/**
 * Colors are passed per call rather than stored in PrivaLorItemInfo.
 */
fun PrivaLorItemInfo.toFlexibleItem(identTextColorAnyRes: Int, identBackgroundViewColorResId: Int): ListItem {
    return PrivaLorItem(
        text = textTW,
        navCmd = navCmd,
        textColorResId = identTextColorAnyRes,
        backgroundViewColorResId = identBackgroundViewColorResId,
    )
}
