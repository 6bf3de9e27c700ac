/*
 * Carries a label, clickable and checked flags and an untyped data value as one list row bound
 * through ListSimpleVH.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.common.viewHolder.ListSimpleVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class ListSimpleItem(
    val label: String,
    val clickable: Boolean,
    val checked: Boolean,
    val data: Any?,
) : FlexibleItem() {

    override val layoutResId get(): Int {
        return R.layout.item_list_simple
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return ListSimpleVH(view)
    }

    /**
     * Identity is the label alone, so two rows with equal labels count as the same row even if
     * their flags or data differ.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is ListSimpleItem) return false

        return otherItem.label == label
    }

    /**
     * Content needs all four fields equal; data is compared with equals, so a null data matches
     * only another null.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is ListSimpleItem) return false

        return otherItem.label == label && otherItem.clickable == clickable
                && otherItem.checked == checked && otherItem.data == data
    }
}
