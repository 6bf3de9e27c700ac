/*
 * Supplies timeline list items for the loading, error and loaded states.
 */
package app.timeline

import app.drive.Timeline
import adapter.ListItem
interface TimelineItemsFactory {
    fun getLoadingItems(): List<ListItem>
    fun getErrorItems(throwable: Throwable): List<ListItem>
    fun getTimelineItems(timeline: Timeline): List<ListItem>
}
