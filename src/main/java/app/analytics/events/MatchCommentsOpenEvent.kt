/*
 * Defines click_match_comments, sending the match's sport and match ids and names and whether the
 * match is live.
 */
package app.analytics.events

import java.io.Serializable

class MatchCommentsOpenEvent(
    private val sportId: Int,
    private val matchId: Long,
    private val sportName: String,
    private val matchName: String,
    private val isLive: Boolean
) : AnalyticsEvent() {

    override val name: String = "click_match_comments"

    /**
     * Values are sent as given, so a zero id goes out as 0, not null.
     */
    override fun buildParameters(): Map<String, Serializable?> =
        mapOf(
            "sport_id" to sportId,
            "sport_name" to sportName,
            "match_id" to matchId,
            "match_name" to matchName,
            "is_live" to isLive
        )
}
