/*
 * Describes a home-competitor timeline row, binding item_timeline_competitor_home to
 * TimelineCompetitorHomeVH. Identity comes from the TimelineItem id, and content from comparing
 * the whole TimelineItem.
 */
package com.welteza.app.ui.welnoRix.item

import android.view.View
import androidx.annotation.LayoutRes
import com.welteza.app.R
import com.welteza.app.model.TimelineItem
import com.welteza.app.ui.welnoRix.viewHolder.TimelineCompetitorHomeVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class TimelineCompetitorHomeItem(
    val item: TimelineItem,
) : FlexibleItem() {

    @LayoutRes
    override val layoutResId: Int = R.layout.item_timeline_competitor_home

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return TimelineCompetitorHomeVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is TimelineCompetitorHomeItem) return false
        // The class check above comes first, so an away row with an equal TimelineItem id still
        // counts as a different item.
        return otherItem.item.id == item.id
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is TimelineCompetitorHomeItem) return false
        // Content is compared through TimelineItem's own equals.
        return otherItem.item == item
    }
}
