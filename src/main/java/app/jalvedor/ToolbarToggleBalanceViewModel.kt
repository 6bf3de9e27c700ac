/*
 * Builds toolbar balance state with separate texts for the shown and the hidden balance, and
 * toggles whether the balance is hidden. Reading and writing use the same UiSettingsStore flag:
 * viewState follows animationsEnabledFlow, and toggleBalance writes the flag and reports the
 * change to analytics.
 */
package app.jalvedor

import androidx.lifecycle.asLiveData
import app.analytics.events.SettingsChangeEvent
import app.callbacks3.UserEventListener
import app.contracts.UiSettingsStore
import app.domain.auth.UserSession
import app.ui.base3.BaseViewModel
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.getUiBalance
import kotlinx.coroutines.flow.combine

class ToolbarToggleBalanceViewModel(
    val screen: Screen,
    val appReport: UserEventListener,
    userRepository: UserSession,
    val uiSettings: UiSettingsStore,
    viewModel: BaseViewModel,
) {
    companion object {
        private val EMPTY_STATE = ViewState("", "", false)
    }

    val viewState = combine(
        userRepository.observeUser(),
        uiSettings.animationsEnabledFlow
    ) { user, isBalanceHidden ->
        when (user) {
            null -> EMPTY_STATE
            else -> {
                // For a signed-in user exactly one of the two texts is filled. Example: with the
                // flag true, balanceText is empty and balanceHiddenText holds
                // getUiBalance(isHidden = true); with the flag false it is the other way round.
                val balanceText = if (isBalanceHidden) {
                    ""
                } else {
                    user.getUiBalance(isHidden = false)
                }
                val balanceHiddenText = if (isBalanceHidden) {
                    user.getUiBalance(isHidden = true)
                } else {
                    ""
                }

                ViewState(
                    balanceText = balanceText,
                    balanceHiddenText = balanceHiddenText,
                    isBalanceHidden = isBalanceHidden
                )
            }
        }
    }.asLiveData(viewModel.coroutineContext, 0L)

    /**
     * Flips the hidden-balance flag (UiSettingsStore keeps it under the animations setting) and
     * reports the new value.
     */
    fun toggleBalance() {
        // Inverts the stored value; that same new value is written back and passed to
        // SettingsHelper.displayBalance for the settings report.
        val isBalanceHidden = !uiSettings.isAnimationsEnabled()
        uiSettings.setAnimationsEnabled(isBalanceHidden)
        appReport.report(SettingsChangeEvent(SettingsHelper.displayBalance(isBalanceHidden), screen, null))
    }

    data class ViewState(
        val balanceText: String,
        val balanceHiddenText: String,
        val isBalanceHidden: Boolean
    )
}
