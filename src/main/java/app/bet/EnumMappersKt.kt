/*
 * Translates nullable integer codes from the server into MatchStatus and BetResult values, with a
 * fallback for any unlisted code.
 */
package app.bet

import com.welteza.app.model.BetResult
import com.welteza.app.model.MatchStatus

// ─── EVENT RECORD ───

internal fun toEventStatus(status: Int?) = when (status) {
    1 -> MatchStatus.SUSPENDED
    2 -> MatchStatus.NORMAL
    3 -> MatchStatus.TIMEOUT
    4 -> MatchStatus.PLANNED
    5 -> MatchStatus.FINISHED
    // Null and unlisted codes also fall to CLOSED, the same as 0.
    0 -> MatchStatus.CLOSED
    else -> MatchStatus.CLOSED
}

// ─── BET RECORD ───

internal fun toBetResult(result: Int?) = when (result) {
    1 -> BetResult.WON
    2 -> BetResult.LOSE
    3 -> BetResult.REFUND
    4 -> BetResult.WON_WITH_REFUND
    5 -> BetResult.LOSE_WITH_REFUND
    // Unlike 0, which means NOT_CALCULATED, null or any unlisted code maps to UNKNOWN.
    0 -> BetResult.NOT_CALCULATED
    else -> BetResult.UNKNOWN
}
