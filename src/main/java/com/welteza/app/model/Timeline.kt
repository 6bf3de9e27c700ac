/*
 * Match timeline: the two competitors, the ordered event items, and flags saying whether the start
 * and end are included.
 */
package com.welteza.app.model

import java.io.Serializable

data class Timeline(
    val competitorHome: TimelineCompetitor,
    val competitorAway: TimelineCompetitor,
    val timelineItems: List<TimelineItem>,
    val hasStart: Boolean,
    val hasEnd: Boolean,
) : Serializable {
    companion object {
        /**
         * Placeholder with empty competitors, no items and both flags false.
         */
        val emptyTimeline: Timeline = Timeline(
            competitorHome = TimelineCompetitor.emptyHomeTimelineCompetitor,
            competitorAway = TimelineCompetitor.emptyAwayTimelineCompetitor,
            timelineItems = listOf(),
            hasStart = false,
            hasEnd = false,
        )
    }
}
