package com.welteza.app.ui.welnoRix.item

import android.view.View
import androidx.annotation.LayoutRes
import com.welteza.app.R
import com.welteza.app.ui.welnoRix.viewHolder.TimelineLoadVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

/**
 * Describes a timeline loading row that holds no data, binding item_timeline_load to
 * TimelineLoadVH and leaving every comparison to FlexibleItem's own behavior.
 */
class TimelineLoadItem : FlexibleItem() {

    @LayoutRes
    override val layoutResId: Int = R.layout.item_timeline_load

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return TimelineLoadVH(view)
    }
}
