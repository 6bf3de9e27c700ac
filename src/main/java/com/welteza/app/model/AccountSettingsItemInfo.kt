package com.welteza.app.model

import adapter.ListItem
import app.match.list.InformativeSettingItem
import app.match.list.NavigableSettingItem
import com.welteza.app.kz.R
import com.welteza.app.model.colorWrapper.toAttrCW
import com.welteza.app.model.colorWrapper.toResCW
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper

/**
 * The account item of the settings screen: where a tap leads (null: nowhere), the status mark it
 * shows and its optional text.
 */
data class AccountSettingsItemInfo(
    val navCmd: NavCmd?,
    val status: AccountMenuItemStatus,
    val textWrapper: TextWrapper?,
)

/**
 * The identification row of the settings screen, built like the e-mail row: the status text in
 * the status colour, the red mark for a problem. With a command the row leads there; without one
 * it only informs.
 */
fun AccountSettingsItemInfo.toFlexibleItem(): ListItem {
    val info = (textWrapper ?: EmptyTextWrapper) to when (status) {
        AccountMenuItemStatus.EMPTY -> R.attr.grayC3.toAttrCW()
        AccountMenuItemStatus.ERROR -> R.color.accent_red_3.toResCW()
        AccountMenuItemStatus.SUCCESS -> R.color.baseGreen.toResCW()
    }
    val nameTW = R.string.identification.toTextWrapper()
    val spacing = if (status == AccountMenuItemStatus.ERROR) R.drawable.icc_exclamation_mark_in_red_circle else 0
    return navCmd?.let { NavigableSettingItem(info, it, nameTW, R.drawable.ic_identity, spacing) }
        ?: InformativeSettingItem(info, nameTW, R.drawable.ic_identity, spacing)
}
