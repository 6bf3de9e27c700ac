/*
 * Shows a home-side competitor event in a match timeline using time, score, title, description and
 * image views. onBindViewHolder picks the item to show, preferring a payload copy, and passes its
 * inner timeline item with all five views to TimelineBinder.bindTimelineCompetitorItem. The away
 * competitor holder calls the same binder method, and this holder keeps no state of its own beyond
 * the views.
 */
package com.welteza.app.ui.welnoRix.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.welnoRix.item.TimelineCompetitorHomeItem
import com.welteza.app.ui.welnoRix.other.TimelineBinder
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey

class TimelineCompetitorHomeVH(view: View) : FlexibleViewHolder<TimelineCompetitorHomeItem>(view) {

    private val timeTextView: TextView = itemView.findViewById(R.id.timeline_ch_time_text_view)
    private val scoreTextView: TextView = itemView.findViewById(R.id.timeline_ch_score_text_view)
    private val titleTextView: TextView = itemView.findViewById(R.id.timeline_ch_title_text_view)
    private val descriptionTextView: TextView = itemView.findViewById(R.id.timeline_ch_description_text_view)
    private val imageView: ImageView = itemView.findViewById(R.id.timeline_ch_image_view)

    override fun onBindViewHolder(
        item: TimelineCompetitorHomeItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A missing payload, or one under the default key of another type, falls back to the item
        // given to this call.
        val finalTimelineCompetitorHomeItem =
            payloads[getDefaultPayloadKey(TimelineCompetitorHomeItem::class)] as? TimelineCompetitorHomeItem
                ?: item

        TimelineBinder.bindTimelineCompetitorItem(
            timelineItem = finalTimelineCompetitorHomeItem.item,
            timeTextView = timeTextView,
            scoreTextView = scoreTextView,
            titleTextView = titleTextView,
            descriptionTextView = descriptionTextView,
            imageView = imageView,
        )
    }
}
