/*
 * Declares the click_withdraw event; its only parameter, "screen", is the given Screen's analytics
 * value.
 */
package app.analytics.events

import com.welteza.app.model.Screen
import java.io.Serializable

class ClickWithdrawEvent(private val screen: Screen) : AnalyticsEvent() {

    override val name: String = "click_withdraw"

    override fun buildParameters(): Map<String, Serializable> {
        return mapOf("screen" to screen.analyticsValue)
    }
}
