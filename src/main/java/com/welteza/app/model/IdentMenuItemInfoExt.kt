@file:JvmName("IdentMenuItemInfoKt")

package com.welteza.app.model

import adapter.ListItem
import app.menu.items.IdentMenuItem

/**
 * Colors are passed per call rather than stored in IdentMenuItemInfo.
 */
fun IdentMenuItemInfo.toFlexibleItem(identTextColorAnyRes: Int, identBackgroundViewColorResId: Int): ListItem {
    return IdentMenuItem(
        text = textTW,
        navCmd = navCmd,
        textColorResId = identTextColorAnyRes,
        backgroundViewColorResId = identBackgroundViewColorResId,
    )
}
