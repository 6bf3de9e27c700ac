/*
 * Express-coupon bet event: a PlaceBetEvent fixed to CouponType.EXPRESS whose extra parameters
 * list the sport, championship and match ids of all its entries.
 */
package app.analytics.events

import com.welteza.app.model.CouponType
import com.welteza.app.model.Screen
import app.common.util.joinWithComma
import java.io.Serializable
import java.math.BigDecimal

class ExpressCouponEvent(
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
    couponType = CouponType.EXPRESS,
    possibleWinnings = possibleWinnings,
) {

    /**
     * Position i in each of the three lists belongs to entry i. Duplicates are kept, so two legs
     * in sport 1 give sport 1 twice. With no entries, all three lists are empty before
     * joinWithComma.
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
