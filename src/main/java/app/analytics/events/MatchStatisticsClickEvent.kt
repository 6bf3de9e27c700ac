/*
 * Reports a tap on match statistics, sending the sport's id and name with the match id and match
 * name.
 */
package app.analytics.events

import app.drive.Sport
import java.io.Serializable

class MatchStatisticsClickEvent(
    private val sport: Sport,
    private val matchId: Long,
    private val matchName: String,
) : AnalyticsEvent() {

    override val name = "click_match_statistics"

    override fun buildParameters(): Map<String, Serializable?> = mapOf(
        "sport_id" to sport.id,
        "match_id" to matchId,
        "sport_name" to sport.name,
        "match_name" to matchName,
    )
}
