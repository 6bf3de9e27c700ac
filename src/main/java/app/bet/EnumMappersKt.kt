package app.bet

import com.welteza.app.model.BetResult as CalculationStatus
import com.welteza.app.model.MatchStatus

// ─── EVENT RECORD ───

internal fun toEventStatus(status: Int?) = when (status) {
    // Codes 1 to 5 map one to one; 0, null and any other code give CLOSED.
    1 -> MatchStatus.SUSPENDED
    2 -> MatchStatus.NORMAL
    3 -> MatchStatus.TIMEOUT
    4 -> MatchStatus.PLANNED
    5 -> MatchStatus.FINISHED
    0 -> MatchStatus.CLOSED
    else -> MatchStatus.CLOSED
}

// ─── BET RECORD ───

internal fun toBetResult(result: Int?) = when (result) {
    // Unlike event status, null and unknown codes give UNKNOWN, not the code-0 value.
    1 -> CalculationStatus.WON
    2 -> CalculationStatus.LOSE
    3 -> CalculationStatus.REFUND
    4 -> CalculationStatus.WON_WITH_REFUND
    5 -> CalculationStatus.LOSE_WITH_REFUND
    0 -> CalculationStatus.NOT_CALCULATED
    else -> CalculationStatus.UNKNOWN
}
