package com.welteza.app.model

import app.drive.Bet
import com.welteza.app.model.BetResult
import app.drive.MatchTypes

/**
 * The amount is passed through unchecked. The event id is always "0" and coeffNum always null,
 * while isLive comes from the match type.
 */
fun OrdinarItem.toPlaceBet(amount: String): PlaceBet.Ordinar {
    return PlaceBet.Ordinar(
        apid = stake.apid,
        value = stake.coefficient.valueString,
        event = Bet.Event(
            id = "0",
            name = stake.name.valueWithCategoryName,
            match = match,
            marketId = stake.marketId,
            coeffNum = null,
            betResult = BetResult.NOT_CALCULATED,
            coefficient = stake.coefficient,
            isTotalsOrHandicaps = stake.isTotalOrHandicap()
        ),
        isLive = MatchTypes.isLive(match.type),
        amount = amount
    )
}
