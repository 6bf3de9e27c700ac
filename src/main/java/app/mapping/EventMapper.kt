/*
 * Converts an API event into a bet result using its first id and each outcome's odds turned into
 * fractional form.
 */
package app.mapping

import app.bet.toFractionalOdds
import app.drive.PlaceBetResult
import app.match.ApiEvent
import java.math.BigDecimal

fun ApiEvent<String>.toEvent(): PlaceBetResult {
    return PlaceBetResult(
        id = ids?.firstOrNull()?.toLongOrNull() ?: 0L,
        coefficients = outcomes?.map { outcome ->
            val decimalOdds = outcome.coefficient?.toBigDecimalOrNull() ?: BigDecimal.ONE
            toFractionalOdds(decimalOdds)
        }.orEmpty(),
    )
}
