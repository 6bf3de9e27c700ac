/*
 * Collects the account approval and identification flags, menu-item info and optional navigation
 * commands for stake, deposit and withdrawal problems.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd

data class UserProblemsBundle(
    val canApproveAccount: Boolean,
    val canIdentification: Boolean,

    val identMenuItemInfo: IdentMenuItemInfo?,
    val accountSettingsItemInfo: AccountSettingsItemInfo,

    val problemStakeNavCmd: NavCmd?,
    val problemDepositNavCmd: NavCmd?,
    val problemWithdrawalNavCmd: NavCmd?
)
