/*
 * Describes a home-side substitution row of the timeline, binding
 * item_timeline_competitor_home_substitution to TimelineCompetitorHomeSubstitutionVH. Identity is
 * the TimelineItem id and content is the whole TimelineItem. No getPayload override is given, so
 * FlexibleItem decides payloads.
 */
package com.welteza.app.ui.welnoRix.item

import android.view.View
import androidx.annotation.LayoutRes
import com.welteza.app.R
import com.welteza.app.model.TimelineItem
import com.welteza.app.ui.welnoRix.viewHolder.TimelineCompetitorHomeSubstitutionVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class TimelineCompetitorHomeSubstitutionItem(
    val item: TimelineItem,
) : FlexibleItem() {

    @LayoutRes
    override val layoutResId: Int = R.layout.item_timeline_competitor_home_substitution

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return TimelineCompetitorHomeSubstitutionVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is TimelineCompetitorHomeSubstitutionItem) return false
        // Matching is limited to this class, so a plain home row with the same TimelineItem id is
        // not the same item.
        return otherItem.item.id == item.id
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is TimelineCompetitorHomeSubstitutionItem) return false
        // Content is compared through TimelineItem's own equals.
        return otherItem.item == item
    }
}
