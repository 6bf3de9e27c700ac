/*
 * Holds the outcome of a just-placed bet and turns it into a SharingBet for sharing, choosing
 * fields by bet type. toSharingBet builds three shared pieces first: the stake text with currency
 * symbol (plus a bonus suffix when bonusId is set), the current time, and the amount label. Single
 * and express bets then work out the possible win from the coefficient and stake. System bets
 * instead show the precomputed maxWinForSystem. Every result is marked NOT_CALCULATED.
 */
package com.welteza.app.model

import android.content.Context
import com.welteza.app.R
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.remote.other.findBonusCalcLogic
import com.welteza.app.util.createFullDateTimeFormatter
import com.welteza.app.util.formatDate
import com.welteza.app.util.formatMoney
import com.welteza.app.util.getStringSafety
import java.io.Serializable
import java.math.BigDecimal

data class PlaceBetResult(
    val amount: BigDecimal,
    val coefficient: CoefficientValue = CoefficientValue.default,
    val maxWinForSystem: BigDecimal = BigDecimal.ZERO,
    val type: BetType,
    val bonusId: Int? = null,
    val canShare: Boolean = false,
    val sportId: Int? = null,
    val champName: String? = null,
    val matchName: String? = null,
    val eventName: String? = null
) : Serializable {

    fun toSharingBet(
        olimpAppEnvironment: OlimpAppEnvironment,
        remoteSettingsGetter: RemoteSettingsGetter,
        context: Context
    ): SharingBet {
        val rounder = olimpAppEnvironment.getUserRounder()
        // The stamp is taken when toSharingBet runs, not when the bet was placed.
        val currentDate = formatDate(System.currentTimeMillis(), createFullDateTimeFormatter())
        val amountText = context.getStringSafety(R.string.bet_amount)
        // With a bonusId, the bonus suffix string is appended after one space, so the text reads
        // as stake, symbol, then suffix.
        val formattedAmount = "${amount.formatMoney()} ${olimpAppEnvironment.userCurrencySymbol}"
            .let { amountWithCurrency ->
                bonusId?.let { amountWithCurrency + " " + context.getStringSafety(R.string.history_amount_value_bonus_suffix) } ?: amountWithCurrency
            }
        return when (type) {
            is BetType.Ordinar -> {
                // A bonus bet asks the remote bonus logic found by bonusId for the win, given the
                // original coefficient and stake. Otherwise the win is stake times the original
                // coefficient, e.g. 100 × 1.85 = 185. Either way it is rounded by the user
                // rounder, then the currency symbol is appended.
                val maxWinValue = if (bonusId != null) {
                    val bonusLogic = remoteSettingsGetter.infoSettings.findBonusCalcLogic(bonusId)
                    rounder.format(bonusLogic.calculatePossibleWin(coefficient.originalValue(), amount))
                } else {
                    rounder.format(amount.multiply(coefficient.originalValue()))
                }.let { maxWin -> "$maxWin ${olimpAppEnvironment.userCurrencySymbol}" }

                // A single bet keeps its own sport, championship, match and event names.
                SharingBet(
                    sportId,
                    BetResult.NOT_CALCULATED,
                    champName,
                    currentDate,
                    matchName,
                    eventName,
                    coefficient.getValue(olimpAppEnvironment),
                    formattedAmount,
                    amountText,
                    maxWinValue,
                    context.getStringSafety(R.string.poss_winnings)
                )
            }
            is BetType.Express -> {
                // Same win calculation as the single-bet branch.
                val maxWinValue = if (bonusId != null) {
                    val bonusLogic = remoteSettingsGetter.infoSettings.findBonusCalcLogic(bonusId)
                    rounder.format(bonusLogic.calculatePossibleWin(coefficient.originalValue(), amount))
                } else {
                    rounder.format(amount.multiply(coefficient.originalValue()))
                }.let { maxWin -> "$maxWin ${olimpAppEnvironment.userCurrencySymbol}" }

                // An express bet spans several events, so sport and championship are null. The
                // title is the express string, and the event line is the prefix plus betCount,
                // e.g. "<prefix> 3" for three legs.
                SharingBet(
                    null,
                    BetResult.NOT_CALCULATED,
                    null,
                    currentDate,
                    context.getStringSafety(R.string.express),
                    "${context.getStringSafety(R.string.history_express_event_name_prefix)} ${type.betCount}",
                    coefficient.getValue(olimpAppEnvironment),
                    formattedAmount,
                    amountText,
                    maxWinValue,
                    context.getStringSafety(R.string.poss_winnings)
                )
            }
            is BetType.System -> {
                // For k = 2 and n = 3 this gives "2 <part> 3".
                val eventInfo = "${type.k} ${context.getStringSafety(R.string.history_system_event_name_part)} ${type.n}"
                // The system win is rounded and then passed through formatMoney before the symbol
                // is added.
                val maxWinValue = "${rounder.format(maxWinForSystem).formatMoney()} ${olimpAppEnvironment.userCurrencySymbol}"
                // The coefficient is null here, and the label is the max-winnings string instead
                // of possible winnings.
                SharingBet(
                    null,
                    BetResult.NOT_CALCULATED,
                    null,
                    currentDate,
                    context.getStringSafety(R.string.system),
                    eventInfo,
                    null,
                    formattedAmount,
                    amountText,
                    maxWinValue,
                    context.getStringSafety(R.string.max_winnings)
                )
            }
        }
    }

}
