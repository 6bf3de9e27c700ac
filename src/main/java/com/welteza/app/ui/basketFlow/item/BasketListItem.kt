/*
 * A list row for one basket stake, with selected and clickable flags, bound by BasketListVH. Rows
 * match by the stake's apid. Content equality also compares the whole basket item and both flags,
 * and getPayload packs any stake change so the holder can update the row in place.
 */
package com.welteza.app.ui.basketFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.BasketItem
import com.welteza.app.model.getStakeChange
import com.welteza.app.ui.basketFlow.viewHolder.BasketListVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import java.util.HashMap

class BasketListItem(
    val basketItem: BasketItem,
    val selected: Boolean,
    val clickable: Boolean
) : FlexibleItem() {

    override val layoutResId get(): Int = R.layout.item_basket_list

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = BasketListVH(view)

    /**
     * The same apid means the same row even when the stake's coefficient or state changed, so such
     * changes rebind the row instead of replacing it.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is BasketListItem)
            return false

        return otherItem.basketItem.stake.apid == basketItem.stake.apid
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is BasketListItem)
            return false

        return otherItem.basketItem == basketItem
            && otherItem.selected == selected
            && otherItem.clickable == clickable
    }

    /**
     * The change comes from this item's stake compared with the other's stake. The map is empty
     * when there is no change, and null only when the other item is a different type.
     */
    override fun getPayload(otherItem: FlexibleItem): Map<Any, Any>? {
        if (otherItem !is BasketListItem)
            return null

        return HashMap<Any, Any>().apply {
            basketItem.stake.getStakeChange(otherItem.basketItem.stake)?.let { put(CHANGE, it) }
        }
    }

    companion object {
        /**
         * The key the holder reads to find the stake change in the payload map.
         */
        const val CHANGE: String = "BasketItem_change"
    }
}
