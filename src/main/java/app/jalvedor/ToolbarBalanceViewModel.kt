/*
 * Builds the toolbar balance state from the current user and a UI settings flag. The deposit
 * action reports the click to analytics, then navigates to deposit payments. Both the LiveData and
 * navigation go through the view model passed in.
 */
package app.jalvedor

import androidx.lifecycle.asLiveData
import app.analytics.events.DepositClickEvent
import app.callbacks3.UserEventListener
import app.contracts.UiSettingsStore
import app.domain.auth.UserSession
import app.ui.base3.BaseViewModel
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.Screen
import com.welteza.app.model.getUiBalance
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import kotlinx.coroutines.flow.combine

class ToolbarBalanceViewModel(
    private val screen: Screen,
    private val appReport: UserEventListener,
    userRepository: UserSession,
    uiSettings: UiSettingsStore,
    private val viewModel: BaseViewModel,
) {
    companion object {
        private val EMPTY_STATE = BalanceViewState("", false)
    }

    /**
     * Emits again when the user or the flag changes. A null user gives EMPTY_STATE, with empty
     * text and no balance shown; any user gives visible text from getUiBalance using the flag. A 0
     * ms timeout stops collection as soon as the LiveData has no active observers.
     */
    val viewState = combine(
        userRepository.observeUser(),
        uiSettings.animationsEnabledFlow,
    ) { user, isBalanceHidden ->
        user?.run {
            BalanceViewState(
                balanceText = getUiBalance(isBalanceHidden),
                isBalanceVisible = true
            )
        } ?: EMPTY_STATE
    }.asLiveData(viewModel.coroutineContext, 0L)

    fun navigateToDeposit(isDepositRequired: Boolean, hideOrdinarStrategy: HideOrdinarStrategy) {
        appReport.onEvent(DepositClickEvent(screen))
        // DepositPaymentsNavCmd has no deposit-required flag; the list itself shows a deposit
        // problem of the user first, so isDepositRequired is not passed on.
        viewModel.navigate(
            DepositPaymentsNavCmd(hideOrdinarStrategy = hideOrdinarStrategy)
        )
    }

    class BalanceViewState(val balanceText: String, val isBalanceVisible: Boolean) {
        /** The text of the toolbar's balance button. */
        val balanceButtonText: String get() = balanceText
    }
}
