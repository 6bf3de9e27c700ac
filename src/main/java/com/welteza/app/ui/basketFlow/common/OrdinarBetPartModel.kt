/*
 * Builds the bet-controller view state for a single-stake bet from an OrdinarBundle. The companion
 * functions run before the instance exists, because they compute the initial amount and balance
 * list passed to the superclass constructor. After that, the class answers the controller's
 * queries by reading the current bundle: identifiers, stake limits, button and strategy states,
 * possible winnings and validation. The bundle is the one piece of mutable state. newOrdinarBundle
 * swaps it, and every later query, including recalculateBalances, reflects the new stake and
 * match.
 */
package com.welteza.app.ui.basketFlow.common

import android.app.Application
import android.content.Context
import com.welteza.app.R
import com.welteza.app.model.Balance
import com.welteza.app.model.BetCurrency
import com.welteza.app.model.BetType
import com.welteza.app.model.BonusBalance
import com.welteza.app.model.BonusCalcLogic
import com.welteza.app.model.MAX_STAKE
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.OrdinarBundle
import com.welteza.app.model.PlaceFastBonusBet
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
import com.welteza.app.util.get
import com.welteza.app.util.getBigDecimalOrZero
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.removeSeparatorInEnd
import com.welteza.app.util.zeroAfterComa
import java.math.BigDecimal

class OrdinarBetPartModel(
    private val visibleAddToBetButton: Boolean,
    private var ordinarBundle: OrdinarBundle,
    olimpAppEnvironment: OlimpAppEnvironment,
    remoteSettingsGetter: RemoteSettingsGetter,
    application: Application
) : AbstractBetControllerViewState(
    amount = initAmount(olimpAppEnvironment, remoteSettingsGetter, ordinarBundle, olimpAppEnvironment.getUserCurrency()),
    olimpAppEnvironment = olimpAppEnvironment,
    remoteSettingsGetter = remoteSettingsGetter,
    balances = calculateOrdinarBalances(olimpAppEnvironment, ordinarBundle),
    application = application
), PlaceFastBonusBet {

    companion object {
        /**
         * The user's bet balance is always first. Bonus balances follow only when a bundle is
         * given, the bonus needs exactly one coefficient, and the stake's coefficient is at least
         * the bonus minimum. For example, with a minimum of 1.5, a stake of 1.8 keeps the bonus
         * and 1.4 drops it. A null user or null bonus list adds nothing.
         */
        private fun calculateOrdinarBalances(
            olimpAppEnvironment: OlimpAppEnvironment,
            ordinarBundle: OrdinarBundle?
        ): List<Balance> {
            val result = arrayListOf<Balance>()

            result.add(olimpAppEnvironment.getUserBetBalance())
            if (ordinarBundle == null) {
                return result
            }
            result.addAll(
                olimpAppEnvironment.user()?.bonusBalances?.filter {
                    val value = ordinarBundle.stake.originalValue()
                    it.minCoefficientCount == 1 && value >= it.minCoefficient
                } ?: emptyList()
            )

            return result
        }

        /**
         * Takes the remote default stake for the currency, formats it with the user's rounder and
         * passes it to the game settings' getDefaultStake. The result is then capped at the
         * stake's maxBet.
         */
        private fun initAmount(
            olimpAppEnvironment: OlimpAppEnvironment,
            remoteSettingsGetter: RemoteSettingsGetter,
            ordinarBundle: OrdinarBundle?,
            currency: BetCurrency
        ): String {
            val rounder = olimpAppEnvironment.getUserRounder()

            val defaultStake = remoteSettingsGetter.betSettings.defaultStakeForCurrency(currency)
            val defaultValue = rounder.formatFromString(
                olimpAppEnvironment.userSettings().getGameSettings()
                    .getDefaultStake(rounder.format(defaultStake))
            )
            // An unparsable default becomes zero here, so the comparison below cannot throw. With
            // no maxBet, the default string is returned unchanged.
            val defaultBigDec = defaultValue.getBigDecimalOrZero()
            val maxBet = ordinarBundle?.stake?.maxBet
            return if (maxBet != null && defaultBigDec > maxBet) {
                // When zeroAfterComa is true, the cap is truncated by toInt, so a maxBet of 200.00
                // yields "200" instead of "200.00".
                if (maxBet.zeroAfterComa()) maxBet.toInt().toString()
                else maxBet.toString()
            } else defaultValue
        }
    }

    fun ordinarBundle(): OrdinarBundle = ordinarBundle

    /**
     * A stake without its own limit falls back to the global MAX_STAKE.
     */
    override fun getMaxStake(): BigDecimal {
        return ordinarBundle.stake.maxBet ?: MAX_STAKE
    }

    fun hasLive(): Boolean = ordinarBundle.match.isLive

    override fun bonusId(): Int {
        return (selectedBalance as? BonusBalance)?.id.get()
    }

    override fun sportId(): Int = ordinarBundle.match.sportId.get()

    override fun apid(): String = ordinarBundle.stake.apid.get()

    override fun isLive(): Boolean = ordinarBundle.match.isLive.get()

    override fun value(): String = ordinarBundle.stake.originalValueAsString().get()

    override fun amount(): String = amountValue().removeSeparatorInEnd()

    override fun eventName(): String = ordinarBundle.stake.nameWithAdditionAndCategory

    override fun champName(): String = ordinarBundle.match.champName

    override fun matchName(): String = ordinarBundle.match.name

    override val type: BetType get() = BetType.Ordinar

    /**
     * The minimum label is always built from the remote settings. The maximum label is an empty
     * string when the stake has no maxBet.
     */
    override fun getAmountViewState(context: Context): AmountViewState {
        val stake = ordinarBundle.stake
        val min = remoteSettingsGetter.betSettings.minBetForCurrency(currency)

        val max: BigDecimal? = stake.maxBet
        return AmountViewState(
            amountValue = amountValue(),
            amountEnabled = amountEnabled(),
            minText = "${context.getStringSafety(R.string.bet_controller_min_label_part)} ${min.formatMoneyWithCurrency(userRounder, currency)}",
            maxText = max.let { if (it == null) "" else "${context.getStringSafety(R.string.bet_controller_max_label_part)} ${it.formatMoneyWithCurrency(userRounder ,currency)}"  },
            enabledAmountMinusButton = enabledAmountMinus(),
            enabledAmountPlusButton = enabledAmountPlus()
        )
    }

    /**
     * While coefficientWasChangedFlag is set, both buttons are hidden and the strategy content
     * takes their place. Add-to-basket additionally needs the constructor flag. Both buttons
     * accept clicks only when the match status is NORMAL and nothing is loading.
     */
    override fun getBaseBetActionsViewState(): BaseBetActionsViewState {
        val status = ordinarBundle.match.status
        return BaseBetActionsViewState(
            visibleAddToBasketButton = !coefficientWasChangedFlag && visibleAddToBetButton,
            visibleMakeBetButton = !coefficientWasChangedFlag,
            makeBetButtonModel = LoadingButtonNewModel(
                text = makeBetText(),
                enabled = status == MatchStatus.NORMAL,
                isLoading = loadingMakeBet,
                viewClickable = !anyLoading() && status == MatchStatus.NORMAL,
                textVisibleWhenIsLoading = makeBetCountdown >= 0
            ),
            addToBasketButtonModel = LoadingButtonNewModel(
                text = addToBasketText,
                enabled = status == MatchStatus.NORMAL,
                isLoading = loadingAddToBasket,
                viewClickable = !anyLoading() && status == MatchStatus.NORMAL,
                textVisibleWhenIsLoading = false
            )
        )

    }

    /**
     * Visibility is the exact inverse of the bet buttons above, so only one of the two blocks is
     * shown at a time. Accept reuses the make-bet loading and countdown state, while refuse never
     * shows a spinner.
     */
    override fun getStrategyContentViewState(): StrategyContentViewState {
        val status = ordinarBundle.match.status
        return StrategyContentViewState(
            visible = coefficientWasChangedFlag,
            strategy = betSettings.strategyOfChangedCoefficient,
            refuseButtonModel = LoadingButtonNewModel(
                text = refuseText,
                enabled = status == MatchStatus.NORMAL,
                isLoading = false,
                viewClickable = !anyLoading() && status == MatchStatus.NORMAL,
                textVisibleWhenIsLoading = false
            ),
            acceptButtonModel = LoadingButtonNewModel(
                text = acceptText(),
                enabled = status == MatchStatus.NORMAL,
                isLoading = loadingMakeBet,
                viewClickable = !anyLoading() && status == MatchStatus.NORMAL,
                textVisibleWhenIsLoading = makeBetCountdown >= 0
            )
        )
    }

    override fun available(): Boolean = true

    /**
     * Title and amount test the limits in the same order: below minimum, then above maximum, then
     * the normal case. For example, with a minimum of 10, a maximum of 100 and an entry of 150,
     * the result is the max-bet title with 100 rounded. An entry of 50 at coefficient 2 gives
     * possible winnings of 100.
     */
    override fun possibleWinViewStateNotBonus(context: Context): PossibleWinningViewState {
        val stake = ordinarBundle.stake
        // An empty or malformed entry parses to zero, which falls under the minimum branch
        // whenever the minimum is positive.
        val value = amountValue().getBigDecimalOrZero()

        val minBet = remoteSettingsGetter.betSettings.minBetForCurrency(currency)
        val maxBet = stake.maxBet

        val title = when {
            value < minBet -> context.getStringSafety(R.string.min_bet)
            maxBet != null && value > maxBet -> context.getStringSafety(R.string.max_bet)
            else -> context.getStringSafety(R.string.poss_winnings)
        }
        val textAmount = when {
            value < minBet -> "${userRounder.round(minBet).formatMoney()} ${currency.symbol}"
            maxBet != null && value > maxBet -> "${userRounder.round(maxBet).formatMoney()} ${currency.symbol}"
            else -> "${calculatePossibleWinValueNotBonus(value).formatMoney()} ${currency.symbol}"
        }
        return PossibleWinningViewState(title, textAmount)
    }

    /**
     * Multiplies the entered amount by the stake coefficient and rounds with the user's rounder.
     * For example, 25 at 1.85 gives 46.25 before rounding.
     */
    override fun calculatePossibleWinValueNotBonus(amount: BigDecimal): BigDecimal {
        return userRounder.round(amount * ordinarBundle.stake.originalValue())
    }

    /**
     * Bonus winnings are delegated to the given BonusCalcLogic with the raw coefficient. An
     * unparsable amount is passed as zero.
     */
    override fun calculatePossibleWinValueBonus(bonusCalcLogic: BonusCalcLogic, amount: String): BigDecimal {
        val value = amount.getBigDecimalOrZero()
        return bonusCalcLogic.calculatePossibleWin(ordinarBundle.stake.originalValue(), value)
    }

    /**
     * Bets from a bonus balance skip validation entirely. Otherwise the checks run as empty, then
     * below minimum, then above maximum, and the first failure's message is returned with
     * "[VALUE]" replaced by the limit and currency symbol. Null means the amount is acceptable.
     */
    override fun validationMessage(): String? {
        if (selectedBalance is BonusBalance) {
            return null
        }

        val stake = ordinarBundle.stake
        val value = amountValue()

        // Emptiness is checked on the raw string first, because parsing would turn an empty entry
        // into zero and report it as below minimum instead.
        if (value.isEmpty()) return application.getStringSafety(R.string.validation_bet_amount_empty)

        val minBet = remoteSettingsGetter.betSettings.minBetForCurrency(currency)
        val betAmount = value.getBigDecimalOrZero()
        if (betAmount < minBet) {
            return application.getStringSafety(R.string.validation_bet_amount_min)
                .replace("[VALUE]", "${minBet.formatMoney()} ${currency.symbol}")
        }

        val maxBet = stake.maxBet
        // With no maxBet on the stake, there is no upper bound check at all.
        if (maxBet != null && betAmount > maxBet) {
            return application.getStringSafety(R.string.validation_bet_amount_max)
                .replace("[VALUE]", "${maxBet.formatMoney()} ${currency.symbol}")
        }

        return null
    }

    /**
     * Uses the current bundle, so bonus eligibility follows the latest coefficient after
     * newOrdinarBundle.
     */
    override fun recalculateBalances(): List<Balance> {
        return calculateOrdinarBalances(olimpAppEnvironment, ordinarBundle)
    }

    /**
     * Only replaces the stored bundle. Balances are not recomputed here; recalculateBalances reads
     * the new bundle whenever it is called.
     */
    fun newOrdinarBundle(ordinarBundle: OrdinarBundle) {
        this.ordinarBundle = ordinarBundle
    }
}
