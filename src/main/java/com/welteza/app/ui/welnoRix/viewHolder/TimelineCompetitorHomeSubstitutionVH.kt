/*
 * Shows a home-side substitution entry of a match timeline using a time field and two description
 * fields. onBindViewHolder picks the item to show, preferring a payload copy, and hands its inner
 * timeline item to TimelineBinder.bindTimelineCompetitorSubstitutionItem. The away substitution
 * holder calls the same method, and this holder keeps no state beyond its three views.
 */
package com.welteza.app.ui.welnoRix.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.welnoRix.item.TimelineCompetitorHomeSubstitutionItem
import com.welteza.app.ui.welnoRix.other.TimelineBinder
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey

class TimelineCompetitorHomeSubstitutionVH(
    view: View,
) : FlexibleViewHolder<TimelineCompetitorHomeSubstitutionItem>(view) {

    private val timeTextView: TextView = itemView.findViewById(R.id.timeline_chs_time_text_view)
    private val description1TextView: TextView = itemView.findViewById(R.id.timeline_chs_description_1_text_view)
    private val description2TextView: TextView = itemView.findViewById(R.id.timeline_chs_description_2_text_view)

    override fun onBindViewHolder(
        item: TimelineCompetitorHomeSubstitutionItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A missing payload, or one under the default key with a different type, falls back to the
        // item passed in.
        val finalTimelineCompetitorSubstitutionItem =
            payloads[getDefaultPayloadKey(TimelineCompetitorHomeSubstitutionItem::class)] as? TimelineCompetitorHomeSubstitutionItem
                ?: item

        TimelineBinder.bindTimelineCompetitorSubstitutionItem(
            timelineItem = finalTimelineCompetitorSubstitutionItem.item,
            timeTextView = timeTextView,
            description1TextView = description1TextView,
            description2TextView = description2TextView,
        )
    }
}
