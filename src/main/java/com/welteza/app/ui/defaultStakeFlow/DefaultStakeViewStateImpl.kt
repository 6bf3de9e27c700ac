/*
 * Builds and updates the amount widget's state for the default-stake dialog. The constructor reads
 * the stored default stake, using the remote per-currency default as the fallback. It also sets
 * the plus/minus bet steps from game settings, falling back to the remote per-currency steps, and
 * builds a minimum-bet label in the user's currency. newAmount normalizes typed text and
 * recomputes which buttons are enabled. validationMessage compares the amount with the remote
 * minimum bet.
 */
package com.welteza.app.ui.defaultStakeFlow

import android.app.Application
import com.welteza.app.R
import com.welteza.app.model.MAX_STAKE
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.getUserCurrency
import com.welteza.app.model.getUserRounder
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.uiCore.widget.amountViewController.AmountViewState
import com.welteza.app.util.formatMoneyWithCurrency
import com.welteza.app.util.getBigDecimalOrDefault
import com.welteza.app.util.getBigDecimalOrZero
import com.welteza.app.util.getFloatOrDefault
import com.welteza.app.util.getStringSafety
import java.math.BigDecimal

internal class DefaultStakeViewStateImpl(
    private val application: Application,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val remoteSettingsGetter: RemoteSettingsGetter,
) : DefaultStakeViewState {

    // region Bet Step

    private val betStepMinus: BigDecimal
    /**
     * The plus step is fixed once in init and does not change for the life of this object.
     */
    fun betStepPlus(): BigDecimal {
        return betStepPlus
    }

    private val betStepPlus: BigDecimal
    fun betStepMinus(): BigDecimal {
        return betStepMinus
    }

    // endregion

    // region AmountViewState

    override var amountViewState: AmountViewState

    init {
        // The remote per-currency default stake is rounded for the user and is used only as the
        // fallback when game settings hold no stored stake.
        val defaultStake = olimpAppEnvironment.getUserRounder()
            .format(remoteSettingsGetter.betSettings.defaultStakeForCurrency(olimpAppEnvironment.getUserCurrency()))
        val gameSettings = olimpAppEnvironment.userSettings().getGameSettings()
        val defaultStakeValue = gameSettings.getDefaultStake(defaultStake)

        val currency = olimpAppEnvironment.getUserCurrency()
        val minBet = remoteSettingsGetter.betSettings.minBetForCurrency(currency)
        // The label is the localized prefix, a space, and the minimum bet formatted with the
        // currency.
        val minBetLabel = application.applicationContext.getStringSafety(R.string.bet_controller_min_label_part) +
                " " +
                formatMoneyWithCurrency(olimpAppEnvironment.getUserRounder(), value = minBet, currency = currency)

        // set plus and minus values of bet step
        val minusVal = remoteSettingsGetter.betSettings.betStepMinusForCurrency(olimpAppEnvironment.getUserCurrency())
        val plusVal = remoteSettingsGetter.betSettings.betStepPlusForCurrency(olimpAppEnvironment.getUserCurrency())
        // Stored game-settings steps take priority, and the remote per-currency values are the
        // defaults passed in.
        betStepMinus = gameSettings.getDefaultBetStep(minusVal)
        betStepPlus = gameSettings.getDefaultBetStep(plusVal)

        amountViewState = AmountViewState(
            amountValue = defaultStakeValue,
            amountEnabled = true,
            minText = minBetLabel,
            maxText = "",
            enabledAmountMinusButton = defaultStakeValue.enabledAmountMinus(),
            enabledAmountPlusButton = defaultStakeValue.enabledAmountPlus(),
        )
    }

    // endregion

    fun validationMessage(): String? {
        val betAmountText = amountViewState.amountValue

        // Both values go through the user's rounder before being compared as floats, and
        // unparseable text becomes 0f.
        val betAmountCommaText = olimpAppEnvironment.getUserRounder().formatFromString(betAmountText, MAX_STAKE)
        val minBetText = olimpAppEnvironment.getUserRounder().format(
            remoteSettingsGetter.betSettings.minBetForCurrency(olimpAppEnvironment.getUserCurrency())
        )

        // The placeholders [VALUE] and [CURRENCY] in the localized template are replaced with the
        // rounded minimum and the currency symbol.
        return if (betAmountCommaText.getFloatOrDefault(0f) < minBetText.getFloatOrDefault(0f)) {
            application
                .getStringSafety(R.string.validation_default_stake_min)
                .replace("[VALUE]", minBetText)
                .replace("[CURRENCY]", olimpAppEnvironment.getUserCurrency().symbol)
        } else {
            // A null result means the amount meets the minimum and may be saved.
            null
        }
    }

    fun newAmount(value: String) {
        // Button states are recomputed from the normalized text, not from the raw input.
        val betAmountText = value.formatAmountValue()
        amountViewState = amountViewState.copy(
            amountValue = betAmountText,
            enabledAmountMinusButton = betAmountText.enabledAmountMinus(),
            enabledAmountPlusButton = betAmountText.enabledAmountPlus(),
        )
    }

    private fun String.formatAmountValue(): String {
        val formatted = olimpAppEnvironment.getUserRounder().formatFromString(this, MAX_STAKE)
        // If the formatted amount is below zero it becomes "0", and text that cannot be parsed
        // also counts as zero here.
        return if (formatted.getBigDecimalOrZero() < BigDecimal.ZERO) {
            "0"
        } else {
            formatted
        }
    }

    private fun String.enabledAmountMinus(): Boolean {
        // Minus is enabled only for amounts above zero, so "0" or unparseable text disables it.
        return getBigDecimalOrDefault(BigDecimal(0)) > BigDecimal.ZERO
    }

    private fun String.enabledAmountPlus(): Boolean {
        // Plus is enabled while the amount is strictly below MAX_STAKE, and unparseable text
        // counts as 0, which leaves it enabled.
        return getBigDecimalOrDefault(BigDecimal(0)) < MAX_STAKE
    }
}
