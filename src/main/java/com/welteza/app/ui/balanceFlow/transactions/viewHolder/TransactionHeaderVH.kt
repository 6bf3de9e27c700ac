/*
 * Binds a section header in the transaction list. It sets the title from a string resource and
 * adds a top margin to separate the header from the row above, except when it is the first header.
 */
package com.welteza.app.ui.balanceFlow.transactions.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.balanceFlow.transactions.item.TransactionHeaderItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.util.bindText
import com.welteza.app.util.bindTopMargin
import com.welteza.app.util.getContext

class TransactionHeaderVH(view: View) : FlexibleViewHolder<TransactionHeaderItem>(view) {

    private val text = view.findViewById<TextView>(R.id.text)
    /**
     * Resolved from the smallSpace dimension on first use, then reused for every later bind of
     * this holder.
     */
    private val cachedTopMargin: Int by lazy { getContext().resources.getDimensionPixelSize(R.dimen.smallSpace) }

    override fun onBindViewHolder(
        item: TransactionHeaderItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        text.bindText(item.resId)
        text.bindTopMargin(if (item.isFirst) 0 else cachedTopMargin)
    }
}
