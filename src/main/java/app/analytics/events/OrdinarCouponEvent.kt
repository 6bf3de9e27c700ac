/*
 * Single-bet coupon event: wraps one entry as a one-element entries list under CouponType.ORDINAR
 * and reports that entry's ids, names, rate, live flag and market details as extra parameters.
 */
package app.analytics.events

import com.welteza.app.model.CouponType
import com.welteza.app.model.MatchEventType
import com.welteza.app.model.Screen
import java.io.Serializable
import java.math.BigDecimal

class OrdinarCouponEvent(
    sum: String,
    fromScreen: Screen?,
    timestamp: Long,
    sumBd: BigDecimal,
    screen: Screen,
    bonusId: Int?,
    possibleWinnings: String,
    val entry: PlaceBetEvent.BetEntry,
) : PlaceBetEvent(
    sum = sum,
    fromScreen = fromScreen,
    timestamp = timestamp,
    sumBd = sumBd,
    screen = screen,
    bonusId = bonusId,
    entries = listOf(entry),
    couponType = CouponType.ORDINAR,
    possibleWinnings = possibleWinnings,
) {

    override fun extraParams(): Map<String, Serializable?> = buildMap {
        put("rate_id", entry.rateId)
        put("is_live", entry.isLive)

        put("champ_id", entry.champId)
        put("match_id", entry.matchId)
        put("sport_id", entry.sportId)

        put("champ_name", entry.champName)
        put("match_name", entry.matchName)
        put("sport_name", entry.sportName)

        // A blank market id is stored as null instead of an empty string.
        put("bet_market_id", entry.betMarketId.takeIf { it.isNotBlank() })
        // When getBy finds no MatchEventType for the raw value, the raw matchIdType is sent
        // unchanged.
        put("match_id_type", MatchEventType.getBy(entry.matchIdType)?.analyticsValue ?: entry.matchIdType)

        put("base_match_id", entry.baseMatchId)
    }
}
