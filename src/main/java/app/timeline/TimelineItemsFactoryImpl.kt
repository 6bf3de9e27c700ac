/*
 * Turns timeline data into list items for one of three results. The result is a fixed loading
 * list, a single error item, or the events mapped one by one to item types chosen by event type
 * and competitor side.
 */
package app.timeline

import app.common.util.buildErrorDialog
import app.drive.Competitor
import app.drive.Timeline
import app.drive.TimelineItem
import app.drive.TimelineItemType
import app.error.ErrorMessageMapper
import app.stake.items.AwaySubstitutionTimelineItem
import app.stake.items.AwayTimelineItem
import app.stake.items.CompetitorHomeSubstitutionItem
import app.stake.items.ErrorItem
import app.stake.items.HomeTimelineItem
import app.stake.items.LoadItem
import app.stake.items.MatchEndedItem
import app.stake.items.MatchStartedItem
import app.stake.items.NoCompetitorTimelineItem
import app.stake.items.TimelineNoEventsItem
import app.stake.items.TimelineTopLoadItem
import adapter.AnyBaseItem
import adapter.ListItem
class TimelineItemsFactoryImpl(private val errorMessageHandler: ErrorMessageMapper) : TimelineItemsFactory {

    /**
     * Built once, so every getLoadingItems call returns the same list instance.
     */
    private val loadingItems: List<ListItem> = listOf(LoadItem)

    override fun getLoadingItems(): List<ListItem> = loadingItems

    /**
     * Always exactly one item, wrapping a dialog built from the fixed code 4100, the throwable and
     * the injected mapper.
     */
    override fun getErrorItems(throwable: Throwable): List<ListItem> = listOf(
        ErrorItem(buildErrorDialog(4100, throwable, errorMessageHandler))
    )

    override fun getTimelineItems(timeline: Timeline): List<ListItem> {
        // With no events, only the empty-state item is returned and hasEnd is never checked.
        return if (timeline.timelineItems.isNotEmpty()) {
            buildList {
                // An unfinished timeline gets a loading item first in the list.
                if (!timeline.hasEnd) {
                    add(TimelineTopLoadItem)
                }

                // Events keep their order. For example, hasEnd false with a start event, a
                // sideless substitution and a home event gives a top loader, MatchStartedItem and
                // HomeTimelineItem.
                timeline.timelineItems.forEach { timelineItem: TimelineItem ->
                    val timelineListItem: AnyBaseItem? = when (timelineItem.type) {
                        TimelineItemType.MATCH_STARTED -> MatchStartedItem(timelineItem)
                        TimelineItemType.MATCH_ENDED -> MatchEndedItem(timelineItem)
                        TimelineItemType.SUBSTITUTION -> when (timelineItem.competitorType) {
                            Competitor.CompetitorType.HOME -> CompetitorHomeSubstitutionItem(timelineItem)
                            Competitor.CompetitorType.AWAY -> AwaySubstitutionTimelineItem(timelineItem)
                            else -> null // a substitution without a competitor is not shown
                        }
                        else -> when (timelineItem.competitorType) {
                            Competitor.CompetitorType.HOME -> HomeTimelineItem(timelineItem)
                            Competitor.CompetitorType.AWAY -> AwayTimelineItem(timelineItem)
                            else -> NoCompetitorTimelineItem(timelineItem)
                        }
                    }

                    // Dropped substitutions add nothing, so a timeline made only of such events
                    // yields an empty list or just the top loader, not the empty-state item.
                    timelineListItem?.let(this::add)
                }
            }
        } else {
            listOf(TimelineNoEventsItem)
        }
    }
}
