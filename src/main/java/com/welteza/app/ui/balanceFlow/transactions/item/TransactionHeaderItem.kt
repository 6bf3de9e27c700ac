/*
 * A list row that shows a section title taken from a string resource. It uses the
 * item_transaction_header layout and is bound by TransactionHeaderVH.
 */
package com.welteza.app.ui.balanceFlow.transactions.item

import android.view.View
import androidx.annotation.StringRes
import com.welteza.app.R
import com.welteza.app.ui.balanceFlow.transactions.viewHolder.TransactionHeaderVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class TransactionHeaderItem(@StringRes val resId: Int, val isFirst: Boolean) : FlexibleItem() {

    override val layoutResId: Int = R.layout.item_transaction_header

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return TransactionHeaderVH(view)
    }

    /**
     * Two headers match only when both the string resource and the isFirst flag agree, so a title
     * that moves into or out of the first position counts as a different row.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is TransactionHeaderItem) return false

        return otherItem.resId == resId
                && otherItem.isFirst == isFirst
    }

    /**
     * Content equality reuses the identity check, because the item carries no other data.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        return isTheSame(otherItem)
    }
}
