package com.welteza.app.model

import app.drive.Bet
import com.welteza.app.model.BetResult as CalculationStatus
import app.drive.MatchTypes

/**
 * The amount is passed through unchecked. The event id is always "0" and marketName always null,
 * while isLive comes from the match type.
 */
fun OrdinarItem.toPlaceBet(amount: String): PlaceBet.Ordinar {
    return PlaceBet.Ordinar(
        stakeId = stake.apid,
        stakeCoefficient = stake.coefficient.valueString,
        event = Bet.Event2(
            id = "0",
            name = stake.name.valueWithCategoryName,
            match = match,
            marketId = stake.marketId,
            marketName = null,
            calculationStatus = CalculationStatus.NOT_CALCULATED,
            coefficient = stake.coefficient,
            isTotalOrHandicap = isTotalOrHandicap(stake)
        ),
        isLive = MatchTypes.isLive(match.type),
        amount = amount
    )
}
