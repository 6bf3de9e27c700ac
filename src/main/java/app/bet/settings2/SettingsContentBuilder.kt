/*
 * Contract for producing a settings screen's item list from the user, the screen context, stake
 * steps, display flags and the coefficient change strategy.
 */
package app.bet.settings2

import com.welteza.app.model.Screen
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.User
import java.math.BigDecimal

interface SettingsContentBuilder {
    /**
     * A null user is allowed here.
     */
    fun buildContent(
        user: User?,
        screen: Screen,
        previousScreen: Screen?,
        betStepPlus: BigDecimal,
        betStepMinus: BigDecimal,
        defaultStake: BigDecimal,
        isTopLiveMatches: Boolean,
        isTopBetCoefficient: Boolean,
        isTopMatchCoefficients: Boolean,
        strategyOfChangedCoefficient: StrategyOfChangedCoefficient,
    ): ArrayList<Any>
}
