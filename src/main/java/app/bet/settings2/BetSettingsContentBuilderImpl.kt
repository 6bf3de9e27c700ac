/*
 * Builds the flat item list for a bet settings screen by joining the output of two providers. Bet
 * settings items and a divider come first, and only when a user is given; coefficient settings
 * items follow in every case, so with no user the list holds just those.
 */
package app.bet.settings2

import app.bet.settings.BetSettingsProvider
import app.match.list.ListDividerItemDelegate
import app.ui.coefficients.CoefficientsItemsProvider
import com.welteza.app.model.Screen
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.model.User
import java.math.BigDecimal

class BetSettingsContentBuilderImpl(
    private val betSettingsContentMapper: BetSettingsProvider,
    private val coefficientsSettingsContentMapper: CoefficientsItemsProvider,
) : SettingsContentBuilder {

    override fun buildContent(
        user: User?,
        screen: Screen,
        previousScreen: Screen?,
        betStepPlus: BigDecimal,
        betStepMinus: BigDecimal,
        defaultStake: BigDecimal,
        isTopLiveMatches: Boolean,
        isTopBetCoefficient: Boolean,
        isTopMatchCoefficients: Boolean,
        strategyOfChangedCoefficient: StrategyOfChangedCoefficient
    ): ArrayList<Any> {
        // Items are appended in order, so their position in the list follows the order of the
        // calls below.
        return arrayListOf<Any>().apply {

            user?.apply {
                addAll(
                    betSettingsContentMapper.createSettingsItems(
                        user,
                        screen,
                        previousScreen,
                        betStepPlus,
                        betStepMinus,
                        defaultStake,
                        isTopLiveMatches,
                        isTopMatchCoefficients,
                        strategyOfChangedCoefficient
                    )
                )
                // The divider separates the user's bet settings from the coefficient items that
                // follow it.
                add(ListDividerItemDelegate(true, true, true, true))
            }

            addAll(
                coefficientsSettingsContentMapper.buildItems(
                    screen,
                    isTopBetCoefficient,
                    previousScreen
                )
            )
        }
    }
}
