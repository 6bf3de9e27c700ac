/*
 * Base for the place_bet event: each subclass adds its own entries through extraParams, and
 * buildParameters merges them after the common ones. The common entries cover the stake, screens,
 * bonus, coupon type and possible winnings, plus the user's bet currency and special parameters,
 * which are read from the user repository when the parameters are built. Map plus map lets the
 * right side win on a duplicate key, so an extraParams key overrides a common one, and a
 * special-parameters key overrides both.
 */
package app.analytics.events

import app.domain.auth.getUser
import com.welteza.app.model.CouponType
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.betCurrency
import com.welteza.app.model.getSpecialParameters
import java.io.Serializable
import java.math.BigDecimal
import app.domain.auth.getUser

abstract class PlaceBetEvent(
    private val sum: String,
    private val fromScreen: Screen?,
    timestamp: Long,
    val sumBd: BigDecimal,
    private val screen: Screen,
    val bonusId: Int?,
    val entries: List<BetEntry>,
    private val couponType: CouponType,
    private val possibleWinnings: String
) : AnalyticsEvent() {

    override val name = "place_bet"

    /**
     * The placed bet's id: the callers pass it as the timestamp parameter.
     */
    val betId: Long = timestamp

    abstract fun extraParams(): Map<String, Serializable?>

    override fun buildParameters(): Map<String, Serializable?> {
        val user = KoinHelper.userRepository.getUser()
        // A blank currency code is sent as null; sum and sum_win_possible are sent as the strings
        // passed in.
        return mapOf(
            "sum" to sum,
            "from" to fromScreen?.analyticsValue,
            "screen" to screen.analyticsValue,
            "bonus_id" to bonusId,
            "bet_type" to couponType.analyticsValue,
            "currency" to user.betCurrency.code.ifBlank { null },
            "sum_win_possible" to possibleWinnings
        ) + extraParams() + user.getSpecialParameters()
    }


    class BetEntry(
        val rateId: String,
        val isLive: Boolean,
        val sportId: Int,
        val champId: Long,
        val matchId: Long,
        val betMarketId: String,
        val matchName: String,
        val sportName: String,
        val champName: String,
        val baseMatchId: Long?,
        val matchIdType: String?
    )
}
