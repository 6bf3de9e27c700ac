package app.analytics.events

import app.drive.Sport
import java.io.Serializable

/**
 * The match statistics dialog was expanded to full height or collapsed again.
 */
class StatisticsDialogEvent(
    private val eventType: StatisticsDialogEventType,
    private val sport: Sport,
    private val isLive: Boolean,
    private val matchId: Long,
    private val matchName: String,
) : AnalyticsEvent() {

    enum class StatisticsDialogEventType(val analyticsValue: String) {
        Expand("expand"),
        Collapse("collapse"),
    }

    override val name = "match_statistics_dialog"

    /**
     * The match keys are the same as MatchStatisticsClickEvent's, with the action and whether the
     * match is live.
     */
    override fun buildParameters(): Map<String, Serializable?> = mapOf(
        "type" to eventType.analyticsValue,
        "sport_id" to sport.id,
        "match_id" to matchId,
        "sport_name" to sport.name,
        "match_name" to matchName,
        "is_live" to isLive,
    )
}
