/*
 * Builds the view state, checks and winnings for a bet on cyber events, where the chosen outcomes
 * arrive as a JSON array and one coefficient value is passed in. The constructor gives the shared
 * base class a starting amount and a balance list. The starting amount comes from the remote
 * default stake and the user's game settings. The balance list holds only the user's regular bet
 * balance, and recalculateBalances rebuilds that same one-item list. The view-state methods
 * compare the current amount string with the currency's minimum bet from remote settings. They
 * also turn coefficientWasChangedFlag and the loading flags into button models.
 */
package com.welteza.app.ui.basketFlow.common

import android.app.Application
import android.content.Context
import com.google.gson.JsonArray
import com.welteza.app.R
import com.welteza.app.model.Balance
import com.welteza.app.model.BetType
import com.welteza.app.model.BonusCalcLogic
import com.welteza.app.model.CoefficientValue
import com.welteza.app.model.MAX_STAKE
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.PlaceCyberBet
import com.welteza.app.model.getUserBetBalance
import com.welteza.app.model.getUserCurrency
import com.welteza.app.model.getUserRounder
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.ui.common.component.betController.impl.AbstractBetControllerViewState
import com.welteza.app.ui.common.component.betController.viewState.BaseBetActionsViewState
import com.welteza.app.ui.common.component.betController.viewState.PossibleWinningViewState
import com.welteza.app.ui.common.component.betController.viewState.StrategyContentViewState
import com.welteza.app.uiCore.widget.LoadingButtonNewModel
import com.welteza.app.uiCore.widget.amountViewController.AmountViewState
import com.welteza.app.util.formatMoney
import com.welteza.app.util.formatMoneyWithCurrency
import com.welteza.app.util.getBigDecimalOrZero
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.removeSeparatorInEnd
import java.math.BigDecimal

class CyberBetPartModel(
    override val data: JsonArray,
    override val coefficientValue: CoefficientValue,
    olimpAppEnvironment: OlimpAppEnvironment,
    remoteSettingsGetter: RemoteSettingsGetter,
    application: Application
) : AbstractBetControllerViewState(
    amount = initAmount(olimpAppEnvironment, remoteSettingsGetter),
    olimpAppEnvironment,
    remoteSettingsGetter,
    balances = calculateCyberBalances(olimpAppEnvironment),
    application
), PlaceCyberBet {

    /**
     * Below the currency minimum the panel shows the minimum-bet title and the rounded minimum in
     * place of a win. An amount that getBigDecimalOrZero turns into zero also takes this branch
     * whenever the minimum is above zero. Example: with a minimum of 10, an amount of 5 shows the
     * min-bet title and 10. An amount of 20 with a coefficient of 1.5 shows the winnings title and
     * 30.
     */
    override fun possibleWinViewStateNotBonus(context: Context): PossibleWinningViewState {
        val bdAmount = amountValue().getBigDecimalOrZero()
        val minAmount = remoteSettingsGetter.betSettings.minBetForCurrency(currency)

        val title = when {
            bdAmount < minAmount -> context.getStringSafety(R.string.min_bet)
            else -> context.getStringSafety(R.string.poss_winnings)
        }

        val subTitle = when {
            bdAmount < minAmount -> "${userRounder.format(minAmount).formatMoney()} ${currency.symbol}"
            else -> "${calculatePossibleWinValueNotBonus(bdAmount).formatMoney()} ${currency.symbol}"
        }

        return PossibleWinningViewState(title, subTitle)
    }

    /**
     * The minimum label joins a localized prefix with the minimum, formatted by userRounder
     * together with the currency. The fourth AmountViewState argument is always an empty string
     * here.
     */
    override fun getAmountViewState(context: Context): AmountViewState {
        val minAmount = remoteSettingsGetter.betSettings.minBetForCurrency(currency)
        val minAmountLabel =
            "${context.getStringSafety(R.string.bet_controller_min_label_part)} ${
                userRounder.formatMoneyWithCurrency(minAmount, currency)
            }"

        return AmountViewState(
            amountValue(),
            amountEnabled(),
            minAmountLabel,
            "",
            enabledAmountMinus(),
            enabledAmountPlus()
        )
    }

    /**
     * The make-bet button is hidden while coefficientWasChangedFlag is set; the strategy panel
     * uses the same flag, so one of the two is shown at a time. The button is always enabled but
     * not clickable while any loading runs. Its text stays visible during loading only while
     * makeBetCountdown is zero or more.
     */
    override fun getBaseBetActionsViewState(): BaseBetActionsViewState {
        return BaseBetActionsViewState(
            visibleMakeBetButton = !coefficientWasChangedFlag,
            visibleAddToBasketButton = false,
            makeBetButtonModel = LoadingButtonNewModel(
                text = makeBetText(),
                enabled = true,
                isLoading = loadingMakeBet,
                viewClickable = !anyLoading(),
                textVisibleWhenIsLoading = makeBetCountdown >= 0
            ),
            addToBasketButtonModel = LoadingButtonNewModel.empty
        )
    }

    /**
     * The strategy is passed by position from betSettings. The accept button mirrors the make-bet
     * button's loading and countdown behaviour, while the refuse button never shows loading.
     */
    override fun getStrategyContentViewState(): StrategyContentViewState {
        return StrategyContentViewState(
            visible = coefficientWasChangedFlag,
            betSettings.strategyOfChangedCoefficient,
            refuseButtonModel = LoadingButtonNewModel(
                text = refuseText,
                enabled = true,
                isLoading = false,
                viewClickable = !anyLoading(),
                textVisibleWhenIsLoading = false
            ),
            acceptButtonModel = LoadingButtonNewModel(
                text = acceptText(),
                enabled = true,
                isLoading = loadingMakeBet,
                viewClickable = !anyLoading(),
                textVisibleWhenIsLoading = makeBetCountdown >= 0
            ),
        )
    }

    /**
     * Always false here, whereas the express model checks its basket items for live matches.
     */
    fun hasLive(): Boolean = false

    /**
     * The cap is the fixed MAX_STAKE constant, whatever outcomes the data holds.
     */
    override fun getMaxStake(): BigDecimal = MAX_STAKE

    /**
     * Stake times the coefficient's original value, rounded by the user's rounder; for example 10
     * × 2.35 gives 23.5 before rounding.
     */
    override fun calculatePossibleWinValueNotBonus(amount: BigDecimal): BigDecimal {
        return userRounder.round(amount * (coefficientValue.originalValue()))
    }

    /**
     * Unlike the non-bonus path, the result comes straight from bonusCalcLogic without userRounder
     * being applied here.
     */
    override fun calculatePossibleWinValueBonus(
        bonusCalcLogic: BonusCalcLogic,
        amount: String
    ): BigDecimal {
        val bdAmount = amount.getBigDecimalOrZero()
        return bonusCalcLogic.calculatePossibleWin(
            coefficientValue.originalValue(),
            bdAmount
        )
    }

    override fun available(): Boolean = true

    /**
     * Returns null when the amount passes, otherwise a localized message. The empty-amount check
     * runs first, then the below-minimum check, where [VALUE] becomes the formatted minimum and
     * currency symbol.
     */
    override fun validationMessage(): String? {
        val amountString = amountValue()

        // Checked before parsing so that an empty field gets its own message instead of the
        // minimum-bet one.
        if (amountString.isEmpty()) return application.getStringSafety(R.string.validation_bet_amount_empty)

        val minAmount = remoteSettingsGetter.betSettings.minBetForCurrency(currency)

        // Non-empty text is compared as a BigDecimal, so "0.3" against a minimum of 0.5 returns
        // the minimum message.
        val bdAmount = amountString.getBigDecimalOrZero()
        if (bdAmount < minAmount) {
            return application.getStringSafety(R.string.validation_bet_amount_min)
                .replace("[VALUE]", "${minAmount.formatMoney()} ${currency.symbol}")
        }

        return null
    }

    /**
     * The amount used for placing passes through removeSeparatorInEnd, so the string typed in the
     * field is not sent unchanged.
     */
    override fun amount(): String = amountValue().removeSeparatorInEnd()

    /**
     * More than one element in data gives Express with that element count, so 3 outcomes give
     * Express(3). Zero or one element gives Ordinar.
     */
    override val type: BetType get() = if (data.size() > 1) BetType.Express(data.size()) else BetType.Ordinar

    override fun recalculateBalances(): List<Balance> = calculateCyberBalances(olimpAppEnvironment)

    companion object {
        // Returns a one-item list with only the regular bet balance; bonus balances are never
        // offered for cyber bets.
        private fun calculateCyberBalances(
            olimpAppEnvironment: OlimpAppEnvironment
        ): MutableList<Balance> {
            val balances = ArrayList<Balance>()

            balances.add(olimpAppEnvironment.getUserBetBalance())

            return balances
        }

        // Runs inside the constructor's argument list, before the base class exists, so it takes
        // the environment and settings as parameters instead of reading fields. The remote default
        // stake for the user's currency is formatted by the rounder and handed to the game
        // settings' getDefaultStake. The string it returns is formatted again by the rounder.
        private fun initAmount(olimpAppEnvironment: OlimpAppEnvironment, remoteSettingsGetter: RemoteSettingsGetter): String {
            val userCurrency = olimpAppEnvironment.getUserCurrency()
            val userRounder = olimpAppEnvironment.getUserRounder()

            val defaultAmount = remoteSettingsGetter.betSettings.defaultStakeForCurrency(userCurrency)

            val roundedDefaultAmount = userRounder.format(defaultAmount)

            val sdfString = olimpAppEnvironment.userSettings().getGameSettings().getDefaultStake(roundedDefaultAmount)

            return userRounder.formatFromString(sdfString)
        }
    }
}
