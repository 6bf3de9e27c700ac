/*
 * Menu screen snapshot: user, refresh flags, hidden balance, branch and New Year switches.
 */
package app.menu

import com.welteza.app.model.User

data class MenuViewState(
    val user: User?,
    val isRefreshing: Boolean,
    val refreshEnabled: Boolean,
    val isBalanceHidden: Boolean,
    val isBranchEnabled: Boolean,
    val isNewYearEnabled: Boolean
)
