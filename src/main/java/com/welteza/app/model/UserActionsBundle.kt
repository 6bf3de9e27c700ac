/*
 * Groups optional navigation commands for stake, deposit and withdrawal problems with two
 * permission flags and a description string resource.
 */
package com.welteza.app.model

import androidx.annotation.StringRes
import com.welteza.app.model.navCmd.NavCmd

data class UserActionsBundle(
    val problemStakeNavCmd: NavCmd? = null,
    val problemDepositNavCmd: NavCmd? = null,
    val problemWithdrawalNavCmd: NavCmd? = null,
    val canApproveAccount: Boolean,
    val canIdentification: Boolean,
    @StringRes val descriptionResId: Int
)
