/*
 * Callback invoked with the Category of a chosen timeline item.
 */
package app.timeline2

import app.drive.Category

interface TimelineItemCallback {

    fun onTimelineItem(category: Category)
}
