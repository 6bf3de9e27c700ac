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
import com.welteza.app.storage.GameSettings
import java.math.BigDecimal
import kotlinx.coroutines.flow.combine

class BetSettingsViewModel(
    // репозитории
    betSettings: CoefficientChangeSettings,
    gameSettings: GameSettings,
    userRepository: UserSession,

    // мапперы
    betSettingsContentMapper: BetSettingsProvider,

): BaseViewModel() {
    /**
     * With seven flows, combine hands the lambda an array in argument order, so the index casts
     * below depend on that order. A zero timeout stops the flows once the LiveData has no active
     * observer.
     */
    val state: LiveData<List<ListItem>> = combine(
        userRepository.observeUser(),
        gameSettings.availableFlow(),
        gameSettings.withdrawableFlow(),
        gameSettings.cashBalanceFlow(),
        betSettings.coefficientFlow(),
        betSettings.autoAcceptFlow(),
        gameSettings.useBonusesFirstFlow(),
    ) {
        // The safe cast gives null for a non-User value; the other casts throw on a wrong type.
        val user = it[0] as? User
        val availableLBV = it[1] as GameSettings.Model<BigDecimal>
        val withdrawableLBV = it[2] as GameSettings.Model<BigDecimal>
        val cashBalanceLBV = it[3] as GameSettings.Model<BigDecimal>
        // Index 6 is useBonusesFirstFlow, the last argument.
        val useBonusesFirstLBV = it[6] as GameSettings.Model<Boolean>
        // Indices 4 and 5 are the coefficientFlow and autoAcceptFlow values.
        val isAutoAcceptCoeffChangeEnabled = it[4] as Boolean
        val autoAcceptChangeCoeffSettings = it[5] as StrategyOfChangedCoefficient

        betSettingsContentMapper.createSettingsItems(
            user = user,
            impressionScreen = Screen.BET_SETTINGS,
            historyTransactionsButtonClickListener = null,
            balanceValue = availableLBV.value,
            withdrawableBalanceValue = withdrawableLBV.value,
            cashBalanceValue = cashBalanceLBV.value,
            balanceBonusesFirstSwitchValue = useBonusesFirstLBV.value,
            isAutoAcceptCoefficientChangeEnabled = isAutoAcceptCoeffChangeEnabled,
            autoAcceptCoefficientChange = autoAcceptChangeCoeffSettings,
        )
    }.asLiveData(workContext, 0L)
}
