/*
 * Defines subscription_click, sending the type's analyticsValue under the from key as its only
 * parameter.
 */
package app.analytics.events

import com.welteza.app.model.SubscriptionClickType
import java.io.Serializable

class SubscriptionClickEvent(
    private val type: SubscriptionClickType
) : AnalyticsEvent() {

    override val name: String = "subscription_click"

    override fun buildParameters(): Map<String, Serializable?> =
        mapOf("from" to type.analyticsValue)
}
