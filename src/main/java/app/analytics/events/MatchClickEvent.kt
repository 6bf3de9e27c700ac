/*
 * Defines click_match for a Match on a screen, sending sport, championship and match ids and
 * names, the time filter and the video filter flag.
 */
package app.analytics.events

import app.common.util.emptyToNull
import app.drive.Match
import com.welteza.app.model.Screen
import com.welteza.app.model.TimeFilter
import java.io.Serializable

class MatchClickEvent(
    private val match: Match,
    private val screen: Screen,
    private val timeFilter: TimeFilter?,
    private val videoEnabled: Boolean?,
) : AnalyticsEvent() {

    override val name: String = "click_match"

    /**
     * takeIf turns zero ids into null. A null filter and TimeFilter.ALL both give filter_time
     * null, but the key stays in the map, unlike FilterTimeClickEvent. videoEnabled is passed
     * through, and a null value stays null.
     */
    override fun buildParameters(): Map<String, Serializable?> =
        mapOf(
            "screen" to screen.analyticsValue,
            "sport_id" to match.sport.id.takeIf { it != 0 },
            "champ_id" to match.championship.id.takeIf { it != 0L },
            "match_id" to match.id.takeIf { it != 0L },
            "sport_name" to match.sport.name.emptyToNull(),
            "champ_name" to match.championship.name.emptyToNull(),
            "match_name" to match.name.emptyToNull(),
            "filter_time" to timeFilter?.takeIf { it != TimeFilter.ALL }?.analyticsValue,
            "filter_video_enabled" to videoEnabled
        )
}
