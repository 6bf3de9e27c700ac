package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd

/**
 * canApproveAccount is private, yet it still counts in equals, hashCode and copy.
 */
data class UserProblemsBundle(
    private val canApproveAccount: Boolean,
    val canIdentification: Boolean,

    val privaLorItemInfo: PrivaLorItemInfo?,
    val accountSettingsItemInfo: AccountSettingsItemInfo,

    val problemStakeNavCmd: NavCmd?,
    val problemDepositNavCmd: NavCmd?,
    val problemWithdrawalNavCmd: NavCmd?
)
