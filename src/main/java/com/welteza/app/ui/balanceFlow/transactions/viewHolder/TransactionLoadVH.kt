/*
 * Binds the loading row of the transaction list, showing its top divider only when the row is the
 * first in the list; callback and payloads are ignored.
 */
package com.welteza.app.ui.balanceFlow.transactions.viewHolder

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.balanceFlow.transactions.item.TransactionLoadItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.util.bindVisibility

class TransactionLoadVH(view: View) : FlexibleViewHolder<TransactionLoadItem>(view) {

    /**
     * Looked up once at construction and reused across binds.
     */
    private val topDivider = view.findViewById<View>(R.id.top_divider)

    override fun onBindViewHolder(
        item: TransactionLoadItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        topDivider.bindVisibility(item.isFirst)
    }
}
