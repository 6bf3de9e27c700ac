package com.welteza.app.ui.welnoRix.item

import android.view.View
import androidx.annotation.LayoutRes
import com.welteza.app.R
import com.welteza.app.ui.welnoRix.viewHolder.TimelineTopLoadVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

/**
 * Describes a second loading row that carries no data, binding item_timeline_top_load to
 * TimelineTopLoadVH and leaving every comparison to FlexibleItem's own behavior.
 */
class TimelineTopLoadItem : FlexibleItem() {

    @LayoutRes
    override val layoutResId: Int = R.layout.item_timeline_top_load

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return TimelineTopLoadVH(view)
    }
}
