/*
 * Exposes the bet settings screen content as LiveData. Seven flows from the user session, balance
 * store and coefficient-change settings are combined, and whenever any of them emits, the latest
 * values are passed to the settings provider to build the list items.
 */
package app.ui.betsettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.bet.settings.BetSettingsProvider
import app.domain.auth.UserSession
import app.ui.base3.BaseViewModel
import adapter.ListItem
import com.welteza.app.model.Screen
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.User
import app.contracts.CoefficientChangeSettings
import app.contracts.BalanceStore
import java.math.BigDecimal
import kotlinx.coroutines.flow.combine

class BetSettingsViewModel(
    // репозитории
    betSettings: CoefficientChangeSettings,
    gameSettings: BalanceStore,
    userRepository: UserSession,

    // мапперы
    betSettingsContentMapper: BetSettingsProvider,

): BaseViewModel() {
    /**
     * Combine over Any? gives an array in argument order, so every index below depends on that
     * order. It first emits once all seven flows have produced a value. The zero timeout stops
     * collection without delay when the LiveData has no active observers.
     */
    @Suppress("UNCHECKED_CAST")
    val state: LiveData<List<ListItem>> = combine<Any?, List<ListItem>>(
        userRepository.observeUser(),
        gameSettings.updatingFlow,
        gameSettings.availableFlow,
        gameSettings.totalBalanceFlow,
        betSettings.autoAcceptFlow,
        betSettings.coefficientFlow,
        gameSettings.isBalanceUpdatingFlow,
    ) {
        // A safe cast, so a missing or non-User value becomes null rather than failing.
        val user = it[0] as? User
        // it[1] holds the updatingFlow value, it[2] availableFlow and it[3] totalBalanceFlow;
        // these hard casts throw if a flow emits another type.
        val availableLBV = it[1] as BalanceStore.LoginBoundValue<BigDecimal>
        val withdrawableLBV = it[2] as BalanceStore.LoginBoundValue<BigDecimal>
        val cashBalanceLBV = it[3] as BalanceStore.LoginBoundValue<BigDecimal>
        // Index 6 is isBalanceUpdatingFlow, the last argument.
        val useBonusesFirstLBV = it[6] as BalanceStore.LoginBoundValue<Boolean>
        // Indices 4 and 5 are the autoAcceptFlow and coefficientFlow values.
        val isAutoAcceptCoeffChangeEnabled = it[4] as Boolean
        val autoAcceptChangeCoeffSettings = it[5] as StrategyOfChangedCoefficient

        betSettingsContentMapper.createSettingsItems(
            user = user,
            screen = Screen.BET_SETTINGS,
            targetScreen = null,
            betStepPlus = availableLBV.value,
            betStepMinus = withdrawableLBV.value,
            defaultStake = cashBalanceLBV.value,
            saveEventsAfterBet = useBonusesFirstLBV.value,
            changeableTotalsAndOdds = isAutoAcceptCoeffChangeEnabled,
            strategyOfChangedCoefficient = autoAcceptChangeCoeffSettings,
        )
    }.asLiveData(coroutineContext, 0L)
}
