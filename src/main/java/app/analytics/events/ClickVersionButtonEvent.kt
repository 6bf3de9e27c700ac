/*
 * Declares the click_version_button event; its only parameter, "screen", is the given Screen's
 * analytics value.
 */
package app.analytics.events

import com.welteza.app.model.Screen
import java.io.Serializable

class ClickVersionButtonEvent(
    private val screen: Screen
) : AnalyticsEvent() {

    override val name: String = "click_version_button"

    override fun buildParameters(): Map<String, Serializable> {
        return mapOf("screen" to screen.analyticsValue)
    }
}
