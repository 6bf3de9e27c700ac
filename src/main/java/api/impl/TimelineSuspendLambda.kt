/*
 * Fetches timeline events for one match and turns them into a Timeline with home and away
 * competitors. Each raw event whose type string is known becomes a TimelineItem with a formatted
 * minute, named players, an optional score and its side, and events with unknown types are
 * dropped. Start and end flags are gathered during the loop. The list is reversed at the end, so
 * the last raw event comes first.
 */
package api.impl

import api.request.LangBetRadarRequest
import app.common.util.StringUtils
import app.drive.Competitor
import app.drive.Competitor.CompetitorType
import app.drive.TimelineDefaults
import app.drive.Player
import app.drive.Timeline
import app.drive.TimelineItem
import app.drive.TimelineItemType
import app.drive.TimelineScore
import app.mapping.ZeroConstants

class TimelineSuspendLambda(
    private val api: TimelineApiImpl,
    private val matchId: Long,
    private val sportId: Int
) : suspend (String) -> Timeline {

    override suspend fun invoke(p1: String): Timeline {
        val request = LangBetRadarRequest(
            platform = api.clientToken,
            langId = api.retryLimit,
            betRadarId = matchId
        )
        val response = api.timelineRetrofitApi.getTimelineEvents(request, p1)
        val deferredZero = ZeroConstants.ZERO
        // If either competitor is missing, the default state is returned before any event is read.
        if (response.competitorHome == null || response.competitorAway == null) {
            return TimelineDefaults.DEFAULT_STATE
        }
        // A missing id or name falls back to a fixed placeholder string.
        val homeCompetitor = Competitor(
            competitorId = response.competitorHome.competitorId ?: "id_home",
            competitorName = response.competitorHome.name ?: "Home",
            type = CompetitorType.HOME
        )
        val awayCompetitor = Competitor(
            competitorId = response.competitorAway.competitorId ?: "id_away",
            competitorName = response.competitorAway.name ?: "Away",
            type = CompetitorType.AWAY
        )
        val items = ArrayList<TimelineItem>()
        var hasFinished = false
        var hasStarted = false
        // A null timeline leaves items empty, which gives no items, no synthetic start and both
        // flags false.
        response.timeline?.forEach { item ->
            val lowerType = item.type?.lowercase()
            // The type is lowercased first, so matching ignores case; a null type maps to null and
            // the event is skipped.
            val type = when (lowerType) {
                "offside" -> TimelineItemType.OFFSIDE
                "shot_saved" -> TimelineItemType.SHOT_SAVED
                "match_started" -> TimelineItemType.MATCH_STARTED
                "corner_kick" -> TimelineItemType.CORNER_KICK
                "red_card" -> TimelineItemType.CARD_RED
                "yellow_card" -> TimelineItemType.CARD_YELLOW
                "point" -> TimelineItemType.POINT
                "period_score" -> TimelineItemType.PERIOD_SCORE
                "shot_off_target" -> TimelineItemType.SHOT_OFF_TARGET
                "shot_on_target" -> TimelineItemType.SHOT_ON_TARGET
                "substitution" -> TimelineItemType.SUBSTITUTION
                "score_change" -> TimelineItemType.GOAL
                "match_ended" -> TimelineItemType.MATCH_ENDED
                "goal_kick" -> TimelineItemType.GOAL_KICK
                else -> null
            }
            if (type != null) {
                when (type) {
                    // The flags are only ever set to true, so a single start or end event anywhere
                    // in the list is enough.
                    TimelineItemType.MATCH_STARTED -> hasStarted = true
                    TimelineItemType.MATCH_ENDED -> hasFinished = true
                    else -> {}
                }
                val time = item.stoppageTime
                val sportTime = item.sportEventTime
                // Example: sportEventTime 45 with stoppageTime 2 gives 45+2'; with empty stoppage
                // time, 45 goes to appendSuffix with an apostrophe; with no sportEventTime the
                // minute is an empty string.
                val duration = when {
                    sportTime == null -> ""
                    time.isNullOrEmpty() -> StringUtils.appendSuffix(sportTime, "'")
                    else -> "$sportTime+$time'"
                }
                val players = ArrayList<Player>()
                item.players?.forEach { contributor ->
                    if (contributor.playerId != null && contributor.name != null) {
                        val role = when (contributor.type?.lowercase()) {
                            "scorer" -> Player.Role.SCORER
                            "substituted_in" -> Player.Role.SUBSTITUTED_IN
                            "substituted_out" -> Player.Role.SUBSTITUTED_OUT
                            else -> null
                        }
                        players.add(Player(contributor.playerId, contributor.name, role))
                    }
                }
                val s1 = item.score?.home
                val s2 = item.score?.away
                // Events without their own score take the score of the last goal.
                val timelineScore = when {
                    s1 != null && s2 != null -> TimelineScore(s1, s2)
                    // Items are still in raw order here, so lastOrNull finds the latest goal
                    // processed before this event. Example: goals at 1-0 and then 2-0, followed by
                    // a period_score without a score, gives 2-0. With no earlier goal,
                    // deferredZero is used.
                    type == TimelineItemType.MATCH_ENDED || type == TimelineItemType.PERIOD_SCORE ->
                        items.lastOrNull { it.type == TimelineItemType.GOAL }?.score ?: deferredZero
                    else -> null
                }
                // A missing eventId becomes the literal id, and any competitor value other than
                // home or away gives a null side.
                items.add(
                    TimelineItem(
                        id = item.eventId ?: "id",
                        type = type,
                        score = timelineScore,
                        sportId = sportId,
                        players = players,
                        sportEventTime = duration,
                        competitorType = when (item.competitor?.lowercase()) {
                            "home" -> CompetitorType.HOME
                            "away" -> CompetitorType.AWAY
                            else -> null
                        }
                    )
                )
            }
        }
        // Without a start event a synthetic one is appended after reversing.
        if (!hasStarted && items.isNotEmpty()) {
            // Reversing first places the synthetic start after the earliest real event. hasStart
            // in the result still reports false, because it reflects only real start events.
            items.reverse()
            items.add(
                TimelineItem(
                    type = TimelineItemType.MATCH_STARTED,
                    id = "match_started",
                    score = null,
                    sportId = sportId,
                    sportEventTime = "",
                    players = emptyList(),
                    competitorType = null
                )
            )
        } else {
            items.reverse()
        }
        return Timeline(
            hasEnd = hasFinished,
            hasStart = hasStarted,
            timelineItems = items,
            competitorHome = homeCompetitor,
            competitorAway = awayCompetitor
        )
    }
}
