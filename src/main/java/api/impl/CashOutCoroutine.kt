/*
 * Fetches cash-out details for one bet and turns them into a CashOutIntent. The amount is coReal
 * rounded down to a step of 1 / divider. A missing value, an unparsable or non-positive field, or
 * an amount that rounds to zero yields null.
 */
package api.impl

import api.request.BetRequest
import app.drive.CashOutIntent
import app.match.ApiResult
import app.match.SplitConfig
import java.math.BigDecimal

class CashOutCoroutine(
    private val owner: HistoryApiImpl,
    private val betId: Long
) {

    suspend operator fun invoke(it: BetRequest, session: String): CashOutIntent? {
        val response: ApiResult<SplitConfig> = owner.historyApi.findOutCashOut(it, session)
        val data: SplitConfig? = response.value
        return if (data != null) {
            if (data.coReal == null || data.divider == null) {
                return null
            }
            // Both fields arrive as strings, so a non-numeric divider or coReal ends the call with
            // null instead of throwing.
            val intervals = data.divider.toIntOrNull() ?: return null
            val pamValue = data.coReal.toBigDecimalOrNull() ?: return null
            if (intervals <= 0) {
                return null
            }
            if (pamValue.compareTo(BigDecimal(0)) <= 0) {
                return null
            }
            // Round the amount down to a multiple of 1 / divider.
            val intervalsBigDecimal = BigDecimal.valueOf(1.0 / intervals)
            if (intervalsBigDecimal.compareTo(BigDecimal(0)) > 0) {
                // Example: coReal "12.37" with divider "4" gives a step of 0.25, a remainder of
                // 0.12 and an amount of 12.25. With the same divider, coReal "0.1" rounds to 0 and
                // returns null.
                val fmod = pamValue.remainder(intervalsBigDecimal)
                val negateBigDecimal = pamValue.subtract(fmod).stripTrailingZeros()
                return if (negateBigDecimal.compareTo(BigDecimal(0)) <= 0) {
                    null
                } else {
                    CashOutIntent(betId, negateBigDecimal.toPlainString())
                }
            } else {
                return null
            }
        } else {
            return null
        }
    }
}
