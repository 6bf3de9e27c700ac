/*
 * Defines match_video_open, sending the sport id, the match id and the provider number, all passed
 * through unchanged.
 */
package app.analytics.events

import java.io.Serializable

class MatchVideoOpenEvent(
    private val sportId: Int,
    private val provider: Int,
    private val matchId: Long,
) : AnalyticsEvent() {

    override val name: String = "match_video_open"

    override fun buildParameters(): Map<String, Serializable?> =
        mapOf(
            "sport_id" to sportId,
            "match_id" to matchId,
            "provider" to provider
        )
}
