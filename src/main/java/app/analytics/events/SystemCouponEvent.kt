/*
 * System-coupon bet event under CouponType.SYSTEM, reporting its entries' sport, championship and
 * match ids as comma-joined lists.
 */
package app.analytics.events

import com.welteza.app.model.CouponType
import com.welteza.app.model.Screen
import app.common.util.joinWithComma
import java.io.Serializable
import java.math.BigDecimal

class SystemCouponEvent(
    timestamp: Long,
    fromScreen: Screen?,
    screen: Screen,
    bonusId: Int?,
    sum: String,
    possibleWinnings: String,
    sumBd: BigDecimal,
    entries: List<PlaceBetEvent.BetEntry>,
) : PlaceBetEvent(
    sum = sum,
    fromScreen = fromScreen,
    timestamp = timestamp,
    sumBd = sumBd,
    screen = screen,
    bonusId = bonusId,
    entries = entries,
    couponType = CouponType.SYSTEM,
    possibleWinnings = possibleWinnings,
) {

    /**
     * Lists follow entry order and keep repeats, so index i in each list describes the same entry.
     */
    override fun extraParams(): Map<String, Serializable?> {
        val sportIds = arrayListOf<Int>()
        val champIds = arrayListOf<Long>()
        val matchIds = arrayListOf<Long>()
        entries.forEach { betEntry: BetEntry ->
            sportIds += betEntry.sportId
            champIds += betEntry.champId
            matchIds += betEntry.matchId
        }
        return mapOf(
            "sport_ids" to sportIds.joinWithComma(),
            "champ_ids" to champIds.joinWithComma(),
            "match_ids" to matchIds.joinWithComma(),
        )
    }
}
