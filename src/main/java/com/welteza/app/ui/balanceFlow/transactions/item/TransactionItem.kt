/*
 * A list row for one finished or bonus transaction. It uses the item_transaction layout and is
 * bound by TransactionVH.
 */
package com.welteza.app.ui.balanceFlow.transactions.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.BetCurrency
import com.welteza.app.model.Transaction
import com.welteza.app.ui.balanceFlow.transactions.viewHolder.TransactionVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class TransactionItem(
    val transaction: Transaction,
    val selected: Boolean,
    val currency: BetCurrency,
    val isFirst: Boolean
) : FlexibleItem() {

    override val layoutResId: Int = R.layout.item_transaction

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return TransactionVH(view)
    }

    /**
     * Identity rests on internalId alone, so the same transaction with changed fields is still the
     * same row.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is TransactionItem) return false

        return otherItem.transaction.internalId == transaction.internalId
    }

    /**
     * Content matches only when the transactions are equal and both the selected and isFirst flags
     * agree. Currency is not compared.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is TransactionItem) return false

        return otherItem.transaction == transaction
                && otherItem.selected == selected
                && otherItem.isFirst == isFirst
    }
}
