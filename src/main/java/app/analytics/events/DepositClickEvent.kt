/*
 * Defines the click_deposit analytics event, whose only parameter is the screen's analyticsValue.
 */
package app.analytics.events

import com.welteza.app.model.Screen
import java.io.Serializable

class DepositClickEvent(
    private val screen: Screen,
) : AnalyticsEvent() {

    override val name: String = "click_deposit"

    override fun buildParameters(): Map<String, Serializable?> =
        mapOf("screen" to screen.analyticsValue)
}
