/*
 * Maps a match timeline into list rows, choosing one row per event by its type and competitor
 * side. The loading, top-loading and no-events rows are single instances created with the mapper
 * and reused on every call. Events keep their input order, and a top loading row is placed first
 * while the timeline has no end.
 */
package com.welteza.app.ui.welnoRix.mapper

import com.welteza.app.model.Timeline
import com.welteza.app.model.TimelineCompetitor
import com.welteza.app.model.TimelineType
import com.welteza.app.ui.welnoRix.item.TimelineCompetitorAwayItem
import com.welteza.app.ui.welnoRix.item.TimelineCompetitorAwaySubstitutionItem
import com.welteza.app.ui.welnoRix.item.TimelineCompetitorHomeItem
import com.welteza.app.ui.welnoRix.item.TimelineCompetitorHomeSubstitutionItem
import com.welteza.app.ui.welnoRix.item.TimelineLoadItem
import com.welteza.app.ui.welnoRix.item.TimelineMatchEndedItem
import com.welteza.app.ui.welnoRix.item.TimelineMatchStartedItem
import com.welteza.app.ui.welnoRix.item.TimelineNoCompetitorItem
import com.welteza.app.ui.welnoRix.item.TimelineNoEventsItem
import com.welteza.app.ui.welnoRix.item.TimelineTopLoadItem
import com.welteza.app.uiCore.listCore.FlexibleItem

class TimelineContentMapperImpl : TimelineContentMapper {
    private val loadItem = TimelineLoadItem()
    private val topLoadItem = TimelineTopLoadItem()
    private val noEventsItem = TimelineNoEventsItem()

    override fun mapLoading(): List<FlexibleItem> {
        return listOf(loadItem)
    }

    override fun mapSuccess(timeline: Timeline): List<FlexibleItem> {
        // An empty timeline shows only the no-events row, even when hasEnd is false, so no top
        // loading row appears in that case.
        if (timeline.timelineItems.isEmpty()) {
            return listOf(noEventsItem)
        }

        val items: MutableList<FlexibleItem> = mutableListOf()

        if (!timeline.hasEnd) {
            items.add(topLoadItem)
        }

        timeline.timelineItems.forEach { timelineItem ->
            val item = when (timelineItem.type) {
                TimelineType.MATCH_STARTED -> TimelineMatchStartedItem(timelineItem)
                TimelineType.MATCH_ENDED -> TimelineMatchEndedItem(timelineItem)
                // A substitution needs a side. When its competitor type is neither HOME nor AWAY,
                // it maps to null and is skipped below. Other event types without a side fall back
                // to a no-competitor row instead.
                TimelineType.SUBSTITUTION -> when (timelineItem.competitorType) {
                    TimelineCompetitor.Type.HOME -> TimelineCompetitorHomeSubstitutionItem(timelineItem)
                    TimelineCompetitor.Type.AWAY -> TimelineCompetitorAwaySubstitutionItem(timelineItem)
                    else -> null
                }
                else -> when (timelineItem.competitorType) {
                    TimelineCompetitor.Type.HOME -> TimelineCompetitorHomeItem(timelineItem)
                    TimelineCompetitor.Type.AWAY -> TimelineCompetitorAwayItem(timelineItem)
                    else -> TimelineNoCompetitorItem(timelineItem)
                }
            }

            // Only null substitution rows are filtered out here, so the output can be shorter than
            // the event list.
            if (item != null) {
                items.add(item)
            }
        }

        return items
    }
}
