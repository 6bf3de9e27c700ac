/*
 * Defines the click_filter_search analytics event, whose only parameter is the screen value.
 */
package app.analytics.events

import com.welteza.app.model.Screen
import java.io.Serializable

class FilterSearchClickEvent(
    private val screen: Screen
) : AnalyticsEvent() {

    override val name: String = "click_filter_search"

    override fun buildParameters(): Map<String, Serializable?> =
        mapOf("screen" to screen.analyticsValue)
}
