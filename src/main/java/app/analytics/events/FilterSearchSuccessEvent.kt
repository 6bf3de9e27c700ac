/*
 * Defines click_filter_search_success for a given Match, sending the screen value, the match id
 * and name, and the sport id and name.
 */
package app.analytics.events

import app.drive.Match
import com.welteza.app.model.Screen
import java.io.Serializable

class FilterSearchSuccessEvent(
    private val match: Match,
    private val screen: Screen
) : AnalyticsEvent() {

    override val name: String = "click_filter_search_success"

    /**
     * Ids are sent as they are, so a zero id stays 0.
     */
    override fun buildParameters(): Map<String, Serializable?> =
        mapOf(
            "screen" to screen.analyticsValue,
            "match_id" to match.id,
            "sport_id" to match.sport.id,
            "sport_name" to match.sport.name,
            "match_name" to match.name
        )
}
