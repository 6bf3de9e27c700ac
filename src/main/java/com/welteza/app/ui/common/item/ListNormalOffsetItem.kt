/*
 * Declares a list row with no state that inflates item_list_normal_offset and binds it through
 * ListNormalOffsetVH, with nothing of its own to compare.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.common.viewHolder.ListNormalOffsetVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class ListNormalOffsetItem : FlexibleItem() {
    override val layoutResId get(): Int {
        return R.layout.item_list_normal_offset
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return ListNormalOffsetVH(view)
    }
}
