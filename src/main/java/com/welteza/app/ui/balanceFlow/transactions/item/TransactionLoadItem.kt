/*
 * A skeleton row shown while transactions load. Its isFirst flag marks the first placeholder row,
 * and it overrides no comparison methods.
 */
package com.welteza.app.ui.balanceFlow.transactions.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.balanceFlow.transactions.viewHolder.TransactionLoadVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class TransactionLoadItem(val isFirst: Boolean) : FlexibleItem() {

    override val layoutResId: Int = R.layout.item_transaction_load

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return TransactionLoadVH(view)
    }
}
