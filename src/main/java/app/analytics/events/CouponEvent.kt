/*
 * Turns one coupon change into analytics parameters: the action's string, the screen's value, how
 * many items the coupon now holds, and each item's stake apid.
 */
package app.analytics.events

import com.welteza.app.model.Coupon
import com.welteza.app.model.Screen
import java.io.Serializable

/**
 * Reports a stake added to or removed from the coupon, with the coupon that resulted.
 */
class CouponEvent(
    private val action: Action,
    private val coupon: Coupon,
    private val screen: Screen,
) : AnalyticsEvent() {

    enum class Action(val analyticsValue: String) {
        ADD("add"),
        REMOVE("remove"),
    }

    override val name: String = "coupon"

    override fun buildParameters(): Map<String, Serializable?> {
        // For a coupon whose two items have apids a and b, items_count is 2 and rate_ids is "a,b";
        // an empty coupon gives 0 and an empty string.
        return mapOf(
            "action" to action.analyticsValue,
            "screen" to screen.analyticsValue,
            "items_count" to coupon.items.size,
            "rate_ids" to coupon.items.joinToString(",") { it.stake.apid },
        )
    }
}
