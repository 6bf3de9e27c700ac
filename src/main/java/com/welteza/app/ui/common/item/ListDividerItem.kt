/*
 * Declares a divider row with no state, using the item_list_divider layout with ListDividerVH and
 * adding no comparison overrides.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.common.viewHolder.ListDividerVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class ListDividerItem : FlexibleItem() {

    override val layoutResId get(): Int {
        return R.layout.item_list_divider
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return ListDividerVH(view)
    }
}
