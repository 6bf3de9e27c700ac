/*
 * Builds the view state, winnings and balance list for an express bet made from the basket's
 * normal stakes, priced by the basket's combined expressCoefficientValue. The model counts as
 * available only with more than one normal stake, and its buttons are enabled and clickable only
 * with at least two, which is the same threshold. The balance list is the regular bet balance plus
 * each user bonus balance that matches an express bonus by id and whose minimum coefficient is
 * reached. recalculateBalances repeats that selection, so a change in the express coefficient can
 * add or drop bonus balances.
 */
package com.welteza.app.ui.basketFlow.common

import android.app.Application
import com.welteza.app.model.Balance
import com.welteza.app.model.Basket
import com.welteza.app.model.BetType
import com.welteza.app.model.BonusBalance
import com.welteza.app.model.BonusCalcLogic
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.PlaceExpressBonusBet
import com.welteza.app.model.getUserBetBalance
import com.welteza.app.model.normalStakesSize
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.ui.common.component.betController.impl.AbstractExpressOrSystemBetPartModel
import com.welteza.app.ui.common.component.betController.viewState.BaseBetActionsViewState
import com.welteza.app.ui.common.component.betController.viewState.StrategyContentViewState
import com.welteza.app.uiCore.widget.LoadingButtonNewModel
import com.welteza.app.util.get
import com.welteza.app.util.getBigDecimalOrZero
import com.welteza.app.util.removeSeparatorInEnd
import java.math.BigDecimal

class ExpressBetPartModel(
    olimpAppEnvironment: OlimpAppEnvironment,
    basket: Basket,
    remoteSettingsGetter: RemoteSettingsGetter,
    application: Application
) : AbstractExpressOrSystemBetPartModel(
    olimpAppEnvironment,
    basket,
    remoteSettingsGetter,
    application,
    balances = calculateExpressBalances(olimpAppEnvironment, basket)
), PlaceExpressBonusBet {

    override fun available(): Boolean = basket.normalStakesSize() > 1

    /**
     * The third and fourth positional arguments are the make-bet and add-to-basket button models.
     * Clicking also requires that nothing is loading.
     */
    override fun getBaseBetActionsViewState(): BaseBetActionsViewState {
        return BaseBetActionsViewState(
            visibleMakeBetButton = !coefficientWasChangedFlag,
            visibleAddToBasketButton = false,
            LoadingButtonNewModel(
                text = makeBetText(),
                enabled = basket.normalStakesSize() >= 2,
                isLoading = loadingMakeBet,
                viewClickable = !anyLoading() && basket.normalStakesSize() >= 2,
                textVisibleWhenIsLoading = makeBetCountdown >= 0
            ),
            LoadingButtonNewModel.empty
        )
    }

    /**
     * Both the refuse and accept buttons follow the same two-stake rule as the make-bet button.
     */
    override fun getStrategyContentViewState(): StrategyContentViewState {
        return StrategyContentViewState(
            visible = coefficientWasChangedFlag,
            strategy = betSettings.strategyOfChangedCoefficient,
            refuseButtonModel = LoadingButtonNewModel(
                text = refuseText,
                enabled = basket.normalStakesSize() >= 2,
                isLoading = false,
                viewClickable = !anyLoading() && basket.normalStakesSize() >= 2,
                textVisibleWhenIsLoading = false
            ),
            acceptButtonModel = LoadingButtonNewModel(
                text = acceptText(),
                enabled = basket.normalStakesSize() >= 2,
                isLoading = loadingMakeBet,
                viewClickable = !anyLoading() && basket.normalStakesSize() >= 2,
                textVisibleWhenIsLoading = makeBetCountdown >= 0
            ),
        )
    }

    /**
     * For example, a stake of 10 with an express coefficient of 4.2 gives 42 before userRounder
     * rounds it.
     */
    override fun calculatePossibleWinValueNotBonus(amount: BigDecimal): BigDecimal {
        return userRounder.round(amount * (basket.expressCoefficientValue.originalValue()))
    }

    /**
     * No userRounder is applied on this bonus path; the result is whatever bonusCalcLogic returns.
     */
    override fun calculatePossibleWinValueBonus(
        bonusCalcLogic: BonusCalcLogic,
        amount: String
    ): BigDecimal {
        val bdAmount = amount.getBigDecimalOrZero()

        return bonusCalcLogic.calculatePossibleWin(
            basket.expressCoefficientValue.originalValue(),
            bdAmount
        )
    }

    /**
     * Checks every item in basketItems, not only those counted by normalStakesSize.
     */
    fun hasLive(): Boolean = basket.basketItems.any { basketItem -> basketItem.match.isLive }

    /**
     * Yields a null id when the selected balance is not a BonusBalance; the nullable id goes
     * through the get extension to give an Int.
     */
    override fun bonusId(): Int = (selectedBalance as? BonusBalance)?.id.get()

    override fun amount(): String = amountValue().removeSeparatorInEnd()

    /**
     * The count comes from normalStakesSize, so 4 normal stakes give Express(4).
     */
    override val type: BetType get() = BetType.Express(basket.normalStakesSize())

    override fun recalculateBalances(): List<Balance> = calculateExpressBalances(olimpAppEnvironment, basket)

    companion object {
        private fun calculateExpressBalances(
            olimpAppEnvironment: OlimpAppEnvironment,
            basket: Basket
        ): MutableList<Balance> {
            val balances = ArrayList<Balance>()

            balances.add(olimpAppEnvironment.getUserBetBalance())

            // With no user, only the regular balance is returned. Each bonus balance is matched to
            // an express bonus by id.
            olimpAppEnvironment.user()?.bonusBalances?.forEach {
                val currentExpressBonus = basket.expressBonusList.firstOrNull { expressIt ->
                    expressIt.id == it.id
                }

                val currentEventCoefficient = basket.expressCoefficientValue.originalValue()

                // The bonus is offered only when the coefficient is at or above its minimum. With
                // a minimum of 3.0, an express coefficient of 2.8 leaves it out, while 3.0
                // includes it.
                if (currentExpressBonus != null
                    && currentEventCoefficient >= currentExpressBonus.minCoefficient
                ) {
                    balances.add(it)
                }
            }

            return balances
        }
    }
}
