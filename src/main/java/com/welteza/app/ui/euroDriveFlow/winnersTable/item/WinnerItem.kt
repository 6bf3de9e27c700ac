/*
 * Wraps one Winner as a list row that inflates the winner-table layout and binds through WinnerVH,
 * and tells the list's diffing which rows match and which changed.
 */
package com.welteza.app.ui.euroDriveFlow.winnersTable.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.Winner
import com.welteza.app.ui.euroDriveFlow.winnersTable.viewHolder.WinnerVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class WinnerItem(val model: Winner) : FlexibleItem() {

    override val layoutResId = R.layout.item_winner_table

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return WinnerVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is WinnerItem) return false
        // Rows count as the same entry when their coupon numbers match; isContentTheSame then
        // compares whole models with equals to decide whether a rebind is needed.
        return otherItem.model.couponsNumber == model.couponsNumber
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is WinnerItem) return false
        return otherItem.model == model
    }
}
