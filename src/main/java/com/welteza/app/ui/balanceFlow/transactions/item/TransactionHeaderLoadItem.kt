/*
 * A placeholder header row shown while transactions load. It holds no data and overrides no
 * comparison methods, so it relies on whatever FlexibleItem provides by default.
 */
package com.welteza.app.ui.balanceFlow.transactions.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.balanceFlow.transactions.viewHolder.TransactionHeaderLoadVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class TransactionHeaderLoadItem : FlexibleItem() {

    override val layoutResId: Int = R.layout.item_transaction_header_load

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return TransactionHeaderLoadVH(view)
    }
}
