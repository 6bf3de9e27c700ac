package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.TextWrapper

/**
 * The account item of the settings screen: where a tap leads (null: nowhere), the status mark it
 * shows and its optional text.
 */
data class AccountSettingsItemInfo(
    val navCmd: NavCmd?,
    val status: AccountMenuItemStatus,
    val textWrapper: TextWrapper?,
)
