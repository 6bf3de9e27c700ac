/*
 * Declares the repeat_bets event; its one parameter, bet_type, takes the same CouponType analytics
 * value that place_bet uses.
 */
package app.analytics.events

import com.welteza.app.model.CouponType
import java.io.Serializable

class RepeatBetsEvent(
    private val couponType: CouponType
) : AnalyticsEvent() {

    override val name: String = "repeat_bets"

    override fun buildParameters(): Map<String, Serializable> {
        return mapOf("bet_type" to couponType.analyticsValue)
    }
}
