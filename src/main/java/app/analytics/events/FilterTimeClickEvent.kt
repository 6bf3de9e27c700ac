/*
 * Defines click_filter_time, sending the screen value and, for a specific time filter, that
 * filter's value.
 */
package app.analytics.events

import com.welteza.app.model.Screen
import com.welteza.app.model.TimeFilter
import java.io.Serializable

class FilterTimeClickEvent(
    private val screen: Screen,
    private val timeFilter: TimeFilter?,
) : AnalyticsEvent() {

    override val name: String = "click_filter_time"

    override fun buildParameters(): Map<String, Serializable?> =
        buildMap {
            put("screen", screen.analyticsValue)
            // A null filter or TimeFilter.ALL leaves filter_time out of the map entirely, rather
            // than adding it with a null value.
            if (timeFilter != null && timeFilter != TimeFilter.ALL) {
                put("filter_time", timeFilter.analyticsValue)
            }
        }
}
