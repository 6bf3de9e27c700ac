/*
 * Keeps the bet-slip state for a system bet: which k-of-n variant is selected, when the bet is
 * offered, how the make-bet and coefficient-change buttons look, and the largest possible win. The
 * selected variant starts as the basket's first system entry. Each new basket re-checks it and
 * falls back to the first offered entry, and newSelectedVariant can replace it from outside.
 * systemId, type and the non-bonus win all read the current variant, so changing it changes both
 * what is shown and what is sent. The only balance offered is the user's bet balance, computed for
 * the constructor and again in recalculateBalances.
 */
package com.welteza.app.ui.basketFlow.common

import android.app.Application
import android.content.Context
import com.welteza.app.R
import com.welteza.app.model.Balance
import com.welteza.app.model.Basket
import com.welteza.app.model.BasketStakeState
import com.welteza.app.model.BasketSystem
import com.welteza.app.model.BetType
import com.welteza.app.model.BonusBalance
import com.welteza.app.model.BonusCalcLogic
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.PlaceSystemBonusBet
import com.welteza.app.model.getUserBetBalance
import com.welteza.app.model.normalStakesSize
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.ui.common.component.betController.impl.AbstractExpressOrSystemBetPartModel
import com.welteza.app.ui.common.component.betController.viewState.BaseBetActionsViewState
import com.welteza.app.ui.common.component.betController.viewState.StrategyContentViewState
import com.welteza.app.uiCore.widget.LoadingButtonNewModel
import com.welteza.app.util.get
import com.welteza.app.util.getBigDecimalOrZero
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.removeSeparatorInEnd
import com.welteza.app.util.systemMaxWin
import java.math.BigDecimal

class SystemBetPartModel(
    olimpAppEnvironment: OlimpAppEnvironment,
    basket: Basket,
    remoteSettingsGetter: RemoteSettingsGetter,
    application: Application,
) : AbstractExpressOrSystemBetPartModel(
    olimpAppEnvironment,
    basket,
    remoteSettingsGetter,
    application,
    calculateSystemBalances(olimpAppEnvironment)
),
    PlaceSystemBonusBet {
    /**
     * Never null: when the basket has no system entries it holds BasketSystem.default.
     */
    private var selectedVariant: BasketSystem

    init {
        selectedVariant = basket.systemList.getOrNull(0) ?: BasketSystem.default
    }

    /**
     * More than two means at least three normal stakes, the same threshold the buttons below check
     * with >= 3. For example, two normal stakes plus one in another state leaves the bet
     * unavailable.
     */
    override fun available(): Boolean = basket.normalStakesSize() > 2

    /**
     * The same coefficientWasChangedFlag hides the make-bet button here and shows the strategy
     * content below, so only one of the two is visible at a time.
     */
    override fun getBaseBetActionsViewState(): BaseBetActionsViewState {
        return BaseBetActionsViewState(
            visibleMakeBetButton = !coefficientWasChangedFlag,
            visibleAddToBasketButton = false,
            makeBetButtonModel = LoadingButtonNewModel(
                text = makeBetText(),
                enabled = basket.normalStakesSize() >= 3,
                isLoading = loadingMakeBet,
                viewClickable = !anyLoading() && basket.normalStakesSize() >= 3,
                textVisibleWhenIsLoading = makeBetCountdown >= 0
            ),
            addToBasketButtonModel = LoadingButtonNewModel.empty
        )
    }

    override fun getStrategyContentViewState(): StrategyContentViewState {
        return StrategyContentViewState(
            visible = coefficientWasChangedFlag,
            strategy = betSettings.strategyOfChangedCoefficient,
            acceptButtonModel = LoadingButtonNewModel(
                text = acceptText(),
                enabled = basket.normalStakesSize() >= 3,
                isLoading = loadingMakeBet,
                viewClickable = !anyLoading() && basket.normalStakesSize() >= 3,
                textVisibleWhenIsLoading = makeBetCountdown >= 0
            ),
            refuseButtonModel = LoadingButtonNewModel(
                text = refuseText,
                enabled = basket.normalStakesSize() >= 3,
                isLoading = false,
                viewClickable = !anyLoading() && basket.normalStakesSize() >= 3,
                textVisibleWhenIsLoading = false
            )
        )
    }

    /**
     * A system bet pays on whichever combinations win, so the label shows the maximum rather than
     * a fixed win.
     */
    override fun getPossibleWinLabel(context: Context): String =
        context.getStringSafety(R.string.max_winnings)

    override fun recalculateBalances(): List<Balance> =
        calculateSystemBalances(olimpAppEnvironment)

    /**
     * Only stakes in the NORMAL state give coefficients, in basketItems order. The result of
     * systemMaxWin for the selected k and n is rounded only after it is computed.
     */
    override fun calculatePossibleWinValueNotBonus(amount: BigDecimal): BigDecimal =
        userRounder.round(
            systemMaxWin(
                sum = amount,
                n = selectedVariant.n,
                k = selectedVariant.k,
                coefficients = basket
                    .basketItems
                    .filter { it.state == BasketStakeState.NORMAL }
                    .map { it.stake.originalValue() }
            )
        )

    /**
     * The coefficient is fixed at ONE, so the bonus result depends only on bonusCalcLogic and the
     * amount; the selected variant and the stakes are not used.
     */
    override fun calculatePossibleWinValueBonus(
        bonusCalcLogic: BonusCalcLogic,
        amount: String
    ): BigDecimal =
        bonusCalcLogic
            .calculatePossibleWin(
                coefficient = BigDecimal.ONE,
                amount = amount.getBigDecimalOrZero()
            )

    /**
     * Availability is decided by the base class first. When the new basket is unavailable, the
     * selected variant is kept unchanged.
     */
    override fun newBasket(newBasket: Basket): Boolean {
        val newAvailable = super.newBasket(newBasket)
        if (!newAvailable) {
            return newAvailable
        }
        // Fall back to the first variant when the selected one is no longer offered
        val selectedStillExists = newBasket.systemList.firstOrNull {
            it.id == selectedVariant.id
        } != null
        if (!selectedStillExists) {
            selectedVariant = newBasket.systemList.getOrNull(0) ?: BasketSystem.default
        }
        return newAvailable
    }

    fun hasLive(): Boolean = basket.basketItems.any { it.match.isLive }

    override fun bonusId(): Int = (selectedBalance as? BonusBalance)?.id.get()

    /**
     * The variant is not checked against the basket's list, so the next newBasket call may replace
     * it with the first entry.
     */
    fun newSelectedVariant(variant: BasketSystem) {
        selectedVariant = variant
    }

    fun selectedVariant(): BasketSystem = selectedVariant

    companion object {
        /**
         * Must be in the companion because the superclass constructor call needs it before any
         * instance member exists.
         */
        private fun calculateSystemBalances(olimpAppEnvironment: OlimpAppEnvironment): List<Balance> {
            return mutableListOf<Balance>().apply {
                add(olimpAppEnvironment.getUserBetBalance())
            }
        }
    }

    override fun systemId(): String = selectedVariant.id

    override fun amount(): String = amountValue().removeSeparatorInEnd()

    /**
     * Rebuilt on every read, so it always reflects the variant selected at that moment.
     */
    override val type: BetType get() = BetType.System(
        k = selectedVariant.k,
        n = selectedVariant.n
    )
}
