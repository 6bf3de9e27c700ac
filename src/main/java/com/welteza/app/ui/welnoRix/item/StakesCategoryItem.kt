/*
 * Describes one category row of a stakes list, binding the item_stakes_category layout to
 * StakesCategoryVH. Rows match by category id, their content differs when the category or the
 * expanded flag changes, and the payload says whether that flag flipped.
 */
package com.welteza.app.ui.welnoRix.item

import android.view.View
import androidx.annotation.LayoutRes
import com.welteza.app.R
import com.welteza.app.model.Category
import com.welteza.app.ui.welnoRix.viewHolder.StakesCategoryVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class StakesCategoryItem(
    val category: Category,
    val expanded: Boolean,
) : FlexibleItem() {

    @LayoutRes
    override val layoutResId: Int = R.layout.item_stakes_category

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return StakesCategoryVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is StakesCategoryItem) return false
        return otherItem.category.id == category.id
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is StakesCategoryItem) return false

        return otherItem.category == category
                && otherItem.expanded == expanded
    }

    override fun getPayload(otherItem: FlexibleItem): Map<Any, Any>? {
        if (otherItem !is StakesCategoryItem) return null

        // EFFECT is always put, so the map is never empty: it is true when expanded differs, so
        // false then true gives true, while a change in category alone gives false.
        return hashMapOf<Any, Any>().apply {
            put(EFFECT, otherItem.expanded != expanded)
        }
    }

    companion object {

        const val EFFECT = "StakesCategoryItem_effect"
    }
}
