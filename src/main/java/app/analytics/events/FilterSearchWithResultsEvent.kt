/*
 * Defines the click_filter_search_with_results analytics event, whose only parameter is the screen
 * value.
 */
package app.analytics.events

import com.welteza.app.model.Screen
import java.io.Serializable

class FilterSearchWithResultsEvent(
    private val screen: Screen
) : AnalyticsEvent() {

    override val name: String = "click_filter_search_with_results"

    override fun buildParameters(): Map<String, Serializable?> =
        mapOf("screen" to screen.analyticsValue)
}
