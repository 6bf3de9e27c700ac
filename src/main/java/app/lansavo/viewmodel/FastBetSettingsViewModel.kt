package app.lansavo.viewmodel

import androidx.lifecycle.asLiveData
import app.contracts.BalanceStore
import app.domain.auth.UserSession
import app.ui.base3.BaseViewModel
import app.ui.lansavo.FastBetItemsProvider
import kotlinx.coroutines.flow.combine

/**
 * viewItems emits nothing until the user flow and both balance flows have each emitted once. With
 * a timeout of 0, the upstream is cancelled as soon as the last observer goes inactive.
 */
internal class FastBetSettingsViewModel(
    gameSettings: BalanceStore,
    userRepository: UserSession,
    fastBetSettingsContentMapper: FastBetItemsProvider
) : BaseViewModel() {

    // Rebuilds the items whenever the user or one of the two settings changes
    val viewItems = combine(
        userRepository.observeUser(),
        gameSettings.balanceFlow,
        gameSettings.isBalanceLoadedFlow
    ) { user, bonusBalance, useBonusBalance ->
        fastBetSettingsContentMapper.buildItems(user, bonusBalance.value, useBonusBalance.value)
    }
        .asLiveData(coroutineContext, 0L)
}
