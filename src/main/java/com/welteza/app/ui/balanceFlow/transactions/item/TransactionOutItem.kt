/*
 * A list row for one pending withdrawal request. It uses the item_transaction_out layout and is
 * bound by TransactionOutVH.
 */
package com.welteza.app.ui.balanceFlow.transactions.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.BetCurrency
import com.welteza.app.model.OutTransaction
import com.welteza.app.ui.balanceFlow.transactions.viewHolder.TransactionOutVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class TransactionOutItem(
    val outTransaction: OutTransaction,
    val isFirst: Boolean,
    val currency: BetCurrency
) : FlexibleItem() {

    override val layoutResId: Int = R.layout.item_transaction_out

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return TransactionOutVH(view)
    }

    /**
     * Two rows are the same withdrawal when their internalId values are equal, whatever else
     * differs.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is TransactionOutItem) return false

        return otherItem.outTransaction.internalId == outTransaction.internalId
    }

    /**
     * Content matches only when the whole OutTransaction is equal and isFirst agrees. Currency is
     * left out of the check.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is TransactionOutItem) return false

        return otherItem.outTransaction == outTransaction
                && otherItem.isFirst == isFirst
    }
}
