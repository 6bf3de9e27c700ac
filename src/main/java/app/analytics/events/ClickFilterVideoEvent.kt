/*
 * Declares the click_filter_video event, which sends the screen's analytics value and the enabled
 * flag as passed; neither parameter can be null.
 */
package app.analytics.events

import com.welteza.app.model.Screen
import java.io.Serializable

class ClickFilterVideoEvent(
    private val screen: Screen,
    private val enabled: Boolean,
) : AnalyticsEvent() {

    override val name: String = "click_filter_video"

    override fun buildParameters(): Map<String, Serializable> {
        return mapOf(
            "screen" to screen.analyticsValue,
            "enabled" to enabled,
        )
    }
}
