/*
 * Holds the stake for an express or system bet against a replaceable basket. It checks the entered
 * amount against a per-currency minimum from the remote bet settings and against the basket's
 * optional maximum. The constructor seeds the amount from the user's default stake, lowered to the
 * basket maximum when the default is larger. The amount view, the possible-win view and the
 * validation message all test the same two limits, minimum before maximum. Replacing the basket
 * through newBasket changes the maximum that later calls and getMaxStake read, but this class does
 * not recompute the current amount.
 */
package com.welteza.app.ui.common.component.betController.impl

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import com.welteza.app.R
import com.welteza.app.model.Balance
import com.welteza.app.model.Basket
import com.welteza.app.model.BonusBalance
import com.welteza.app.model.MAX_STAKE
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.userCurrency
import com.welteza.app.model.userRounder
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.ui.common.component.betController.viewState.PossibleWinningViewState
import com.welteza.app.uiCore.widget.amountViewController.AmountViewState
import com.welteza.app.util.formatMoney
import com.welteza.app.util.formatMoneyWithCurrency
import com.welteza.app.util.getBigDecimalOrZero
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.zeroAfterComa
import java.math.BigDecimal

/**
 * The starting amount is computed in the companion object because it must be passed to the
 * superclass constructor before this class's fields exist.
 */
abstract class AbstractExpressOrSystemBetPartModel(
    olimpAppEnvironment: OlimpAppEnvironment,
    basket: Basket,
    remoteSettingsGetter: RemoteSettingsGetter,
    application: Application,
    balances: List<Balance>,
) : AbstractBetControllerViewState(
    amount = initAmount(
        remoteSettingsGetter,
        olimpAppEnvironment,
        basket
    ),
    olimpAppEnvironment = olimpAppEnvironment,
    remoteSettingsGetter = remoteSettingsGetter,
    balances = balances,
    application = application,
) {
    /**
     * This is mutable so that newBasket can swap it, and every limit lookup reads it at call time.
     */
    protected var basket = basket

    override fun getAmountViewState(context: Context): AmountViewState {
        val enabled = available()
        // This joins the localized label part with the amount, formatted with the currency by the
        // user rounder.
        fun prefixed(@StringRes res: Int, value: BigDecimal): String {
            return "${context.getStringSafety(res)} ${userRounder.formatMoneyWithCurrency(value, currency)}"
        }

        val minLabel: String
        val maxLabel: String

        // When the control is unavailable, both labels stay empty so that no limits are shown.
        if (enabled) {
            val minBet = remoteSettingsGetter.betSettings.minBetForCurrency(currency)
            minLabel = prefixed(R.string.bet_controller_min_label_part, minBet)

            val maxBet = basket.maxBetForExpressOrSystem
            // A basket without a maximum gets no max label, while the min label is still shown.
            maxLabel = if (maxBet != null) {
                prefixed(R.string.bet_controller_max_label_part, maxBet)
            } else {
                ""
            }
        } else {
            minLabel = ""
            maxLabel = ""
        }

        return AmountViewState(
            amountValue = amountValue(),
            amountEnabled = amountEnabled(),
            minText = minLabel,
            maxText = maxLabel,
            enabledAmountMinusButton = enabledAmountMinus(),
            enabledAmountPlusButton = enabledAmountPlus()
        )
    }

    override fun possibleWinViewStateNotBonus(context: Context): PossibleWinningViewState {
        if (!available()) {
            return PossibleWinningViewState("", "")
        }

        val minBet = remoteSettingsGetter.betSettings.minBetForCurrency(currency)
        val maxBet = basket.maxBetForExpressOrSystem
        val amount = amountValue().getBigDecimalOrZero()

        // The order matters here. With a minimum of 10, a maximum of 500 and an amount of 5, the
        // min-bet label and the rounded minimum are shown, and only an amount within range gets
        // the computed possible winning.
        val label = when {
            amount < minBet -> context.getStringSafety(R.string.min_bet)
            maxBet != null && amount > maxBet -> context.getStringSafety(R.string.max_bet)
            else -> getPossibleWinLabel(context)
        }

        val value = when {
            amount < minBet -> userRounder.round(minBet).formatMoney() + " " + currency.symbol
            maxBet != null && amount > maxBet -> userRounder.round(maxBet).formatMoney() + " " + currency.symbol
            else -> calculatePossibleWinValueNotBonus(amount).formatMoney() + " " + currency.symbol
        }

        return PossibleWinningViewState(labelText = label, valueText = value)
    }

    /**
     * @return true if the basket was replaced
     */
    open fun newBasket(newBasket: Basket): Boolean {
        // A basket equal by == is not stored, and the method reports false.
        if (basket == newBasket) return false

        basket = newBasket

        return true
    }

    override fun validationMessage(): String? {
        // for bonus - no err
        if (selectedBalance is BonusBalance) return null

        val amountValue = amountValue()
        // Emptiness is checked first, so an empty field gets its own message rather than the
        // minimum one.
        if (amountValue.isEmpty()) return application.getStringSafety(R.string.validation_bet_amount_empty)

        val minBet = remoteSettingsGetter.betSettings.minBetForCurrency(currency)
        val amount = amountValue.getBigDecimalOrZero()
        // The [VALUE] placeholder in the resource text is replaced with the formatted limit and
        // the currency symbol.
        if (amount < minBet) return application.getStringSafety(R.string.validation_bet_amount_min).replace("[VALUE]", minBet.formatMoney() + " " + currency.symbol)

        val maxBet = basket.maxBetForExpressOrSystem
        if (maxBet != null && amount > maxBet) return application.getStringSafety(R.string.validation_bet_amount_max).replace("[VALUE]", maxBet.formatMoney() + " " + currency.symbol)

        return null
    }

    fun basket() = basket

    /**
     * Without a basket maximum, this falls back to the global MAX_STAKE.
     */
    override fun getMaxStake(): BigDecimal = basket.maxBetForExpressOrSystem ?: MAX_STAKE

    companion object {
        // Default stake, capped by the basket's maximum bet
        private fun initAmount(
            remoteSettingsGetter: RemoteSettingsGetter,
            olimpAppEnvironment: OlimpAppEnvironment,
            basket: Basket,
        ): String {
            val userRounder = olimpAppEnvironment.userRounder
            val currency = olimpAppEnvironment.userCurrency
            val defaultFromSrv = remoteSettingsGetter.betSettings.defaultStakeForCurrency(currency)
            // The server default is formatted and passed into the user's game settings
            // getDefaultStake, and that result is reformatted by the rounder.
            val defaultStake = userRounder.formatFromString(
                olimpAppEnvironment.userSettings().getGameSettings().getDefaultStake(userRounder.format(defaultFromSrv))
            )
            return defaultStake.getBigDecimalOrZero().let { amount ->
                val maxDefaultBet = basket.maxBetForExpressOrSystem?.takeIf { amount > it }
                if (maxDefaultBet != null) {
                    // When zeroAfterComa holds, only the integer part is written; otherwise
                    // BigDecimal's toString is used.
                    if (maxDefaultBet.zeroAfterComa()) maxDefaultBet.toInt().toString()
                    else maxDefaultBet.toString()
                } else {
                    defaultStake
                }
            }
        }
    }
}
