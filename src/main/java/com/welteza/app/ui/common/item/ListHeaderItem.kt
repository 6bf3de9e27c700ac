/*
 * Shows a list header row identified by resId and bound through ListHeaderVH.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.common.viewHolder.ListHeaderVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class ListHeaderItem(val resId: Int) : FlexibleItem() {

    override val layoutResId get(): Int {
        return R.layout.item_list_header
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return ListHeaderVH(view)
    }

    /**
     * Two headers match only when their resId values are equal; an item of another type never
     * matches.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is ListHeaderItem) return false

        return otherItem.resId == resId
    }

    /**
     * With resId as its only state, content equality reduces to identity, so headers with equal
     * resId are both the same row and unchanged.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        return isTheSame(otherItem)
    }
}
