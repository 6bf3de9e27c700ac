/*
 * Turns a timeline response into a Timeline for the given sport. Both competitors are checked
 * first. The timeline items are then walked in server order, and each one gets a display time, a
 * list of players and a score, while two flags record whether start and end items were seen. Items
 * are accumulated in that order so a later final or period item can reuse an earlier goal's score.
 * The list is reversed only when the result is built.
 */
package com.welteza.app.mapper.impl

import com.welteza.app.mapper.TimelineMapper
import com.welteza.app.model.Timeline
import com.welteza.app.model.TimelineCompetitor
import com.welteza.app.model.TimelineItem
import com.welteza.app.model.TimelinePlayer
import com.welteza.app.model.TimelineScore
import com.welteza.app.model.TimelineType
import com.welteza.app.util.get
import com.welteza.app.util.oneOf
import com.work.sportclubapi.model.TimelineResponse

class TimelineMapperImpl : TimelineMapper {
    override fun mapFromResponse(
        sportId: Int,
        response: TimelineResponse
    ): Timeline {
        val competitorHomeResponse = response.competitorHome
        val competitorAwayResponse = response.competitorAway
        // If either competitor is missing, the shared empty timeline is returned and no items are
        // read.
        if (competitorHomeResponse == null || competitorAwayResponse == null) {
            return Timeline.emptyTimeline
        }

        val homeCompetitor = TimelineCompetitor(
            competitorHomeResponse.id.get(),
            competitorHomeResponse.name.get(),
            TimelineCompetitor.Type.HOME
        )
        val awayCompetitor = TimelineCompetitor(
            competitorAwayResponse.id.get(),
            competitorAwayResponse.name.get(),
            TimelineCompetitor.Type.AWAY
        )

        // These flags become hasStart and hasEnd, and they are set even when a neighbouring item
        // is skipped.
        var isProcessedMatchStarted = false
        var isProcessedMatchEnded = false

        val itemsAccumulator = mutableListOf<TimelineItem>()

        response.timeline?.forEach { timelineItemResponse ->
            val type = TimelineType.valueOfServerKey(timelineItemResponse.type) ?: return@forEach
            when (type) {
                TimelineType.MATCH_STARTED -> isProcessedMatchStarted = true
                TimelineType.MATCH_ENDED -> isProcessedMatchEnded = true
                else -> Unit
            }

            // Example: event time 90 with stoppage "3" gives "90+3'", and with a null or empty
            // stoppage it gives "90'". The let result goes through get() even when the event time
            // is null.
            val time =
                timelineItemResponse.sportEventTime?.let { sportEventTime ->
                    val stoppageTime = timelineItemResponse.stoppageTime
                    when {
                        stoppageTime.isNullOrEmpty() -> "$sportEventTime'"
                        else -> "$sportEventTime+$stoppageTime'"
                    }
                }.get()

            val timelinePlayers = mutableListOf<TimelinePlayer>()
            // A player with no id or name is skipped on its own, because return@forEach leaves
            // only the inner player lambda and the item is still kept.
            timelineItemResponse.players?.forEach { player ->
                timelinePlayers.add(
                    TimelinePlayer(
                        id = player.id ?: return@forEach,
                        name = player.name ?: return@forEach,
                        type = TimelinePlayer.Type.valueOfServerKey(player.type)
                    )
                )
            }

            val home = timelineItemResponse.score?.home
            val away = timelineItemResponse.score?.away

            // Without an explicit score, final and period items take the score of the latest goal
            val score = when {
                home != null && away != null -> TimelineScore(home, away)
                // Only goals already in the accumulator are searched, which means earlier ones in
                // server order. With no earlier goal the score stays null.
                type.oneOf(TimelineType.MATCH_ENDED, TimelineType.PERIOD_SCORE) ->
                    itemsAccumulator.findLast { it.type == TimelineType.GOAL }?.score
                else -> null
            }

            itemsAccumulator.add(
                TimelineItem(
                    id = timelineItemResponse.id.get(),
                    type = type,
                    sportId = sportId,
                    sportEventTime = time,
                    competitorType = TimelineCompetitor.Type.valueOfServerKey(timelineItemResponse.competitor),
                    score = score,
                    players = timelinePlayers
                )
            )
        }

        // The reversal happens after all goal lookups, so those lookups saw server order while the
        // caller gets the reverse.
        return Timeline(
            competitorHome = homeCompetitor,
            competitorAway = awayCompetitor,
            timelineItems = itemsAccumulator.reversed(),
            hasStart = isProcessedMatchStarted,
            hasEnd = isProcessedMatchEnded
        )
    }
}
