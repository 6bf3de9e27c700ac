/*
 * Declares one operation that turns an optional user, the current and target screens and the saved
 * bet preferences into the rows of a bet settings list.
 */
package app.bet.settings

import com.welteza.app.model.Screen
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.User
import adapter.ListItem
import java.math.BigDecimal

interface BetSettingsProvider {
    fun createSettingsItems(
        user: User?,
        screen: Screen,
        targetScreen: Screen?,
        betStepPlus: BigDecimal,
        betStepMinus: BigDecimal,
        defaultStake: BigDecimal,
        saveEventsAfterBet: Boolean,
        changeableTotalsAndOdds: Boolean,
        strategyOfChangedCoefficient: StrategyOfChangedCoefficient
    ): List<ListItem>
}
