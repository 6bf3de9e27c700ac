/*
 * Computes the success dialog's texts from the placed bet result, the user's currency and rounding
 * settings, and the remote bonus settings. Rows are rebuilt on every call, so the countdown field
 * is the only state; SuccessViewModel writes it through newCountdown and the close label reads it.
 * Ordinary and express bets show a coefficient and possible winnings. System bets show their
 * variant count and either bonus-based or maximum winnings.
 */
package com.welteza.app.ui.stakeFlow.success

import android.content.Context
import com.welteza.app.R
import com.welteza.app.model.BetType
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.PlaceBetResult
import com.welteza.app.model.userCurrencySymbol
import com.welteza.app.model.userRounder
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.remote.other.findBonusCalcLogic
import com.welteza.app.util.formatMoney
import com.welteza.app.util.getStringSafety

class SuccessViewStateImpl(
    private val placeBetResult: PlaceBetResult,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val remoteSettingsGetter: RemoteSettingsGetter,
) : SuccessViewState {

    /**
     * A value of -1 means no countdown is shown; any other value is appended to the close label.
     */
    private var countdown: Int = -1

    override fun firstLine(context: Context): Pair<String, String> {
        return Pair(
            context.getStringSafety(R.string.bet),
            "${formatMoney(placeBetResult.amount)} ${olimpAppEnvironment.userCurrencySymbol}"
        )
    }

    override fun secondLine(context: Context): Pair<String, String> {
        return when (val betType = placeBetResult.type) {
            is BetType.Ordinar, is BetType.Express -> {
                Pair(
                    context.getStringSafety(R.string.coefficient),
                    placeBetResult.coefficient.getValue(olimpAppEnvironment)
                )
            }
            is BetType.System -> {
                // Shows the system size as k, a localized separator and n; for example, 2 and 3
                // give "2 <separator> 3".
                Pair(
                    context.getStringSafety(R.string.dialog_stake_success_variants),
                    "${betType.k} ${context.getStringSafety(R.string.dialog_stake_success_variants_part)} ${betType.n}"
                )
            }
        }
    }

    override fun thirdLine(context: Context): Pair<String, String> {
        return when (val betType = placeBetResult.type) {
            is BetType.Ordinar, is BetType.Express -> {
                // With a bonusId, that bonus's calculation logic computes the win from the
                // original coefficient and the amount. The ?: fallback, amount times original
                // coefficient, is taken whenever the chain yields null, including when there is no
                // bonusId. For example, 100 at 2.5 gives 250 before rounding.
                val possibleWin = placeBetResult
                    .bonusId
                    ?.let {
                        remoteSettingsGetter
                            .infoSettings
                            .findBonusCalcLogic(it)
                            .calculatePossibleWin(
                                placeBetResult.coefficient.originalValue(),
                                placeBetResult.amount
                            )
                    }
                    ?: placeBetResult.amount.multiply(placeBetResult.coefficient.originalValue())
                // The raw win is rounded by the user's rounder before formatting, and the currency
                // symbol is appended as in the first row.
                val possibleWinStr = "${formatMoney(olimpAppEnvironment.userRounder.round(possibleWin))} ${olimpAppEnvironment.userCurrencySymbol}"
                Pair(context.getStringSafety(R.string.possible_winnings), possibleWinStr)
            }
            is BetType.System -> {
                // The title stays possible winnings unless the fallback below runs, which switches
                // it to maximum winnings to match maxWinForSystem.
                var winTitleRes = R.string.possible_winnings
                val possibleWin = placeBetResult
                    .bonusId
                    ?.let {
                        remoteSettingsGetter
                            .infoSettings
                            .findBonusCalcLogic(it)
                            .calculatePossibleWin(
                                placeBetResult.coefficient.originalValue(),
                                placeBetResult.amount
                            )
                    }
                    ?: run {
                        winTitleRes = R.string.max_winnings
                        placeBetResult.maxWinForSystem
                    }
                val possibleWinStr = "${formatMoney(olimpAppEnvironment.userRounder.round(possibleWin))} ${olimpAppEnvironment.userCurrencySymbol}"
                Pair(context.getStringSafety(winTitleRes), possibleWinStr)
            }
        }
    }

    override fun closeActionLabel(context: Context): String {
        var label = context.getStringSafety(R.string.close)
        if (countdown != -1) {
            // For example, a countdown of 3 turns the close label into that label followed by "
            // (3)".
            label += " ($countdown)"
        }
        return label
    }

    fun countdown(): Int = countdown

    fun newCountdown(countdown: Int) {
        this.countdown = countdown
    }
}
