/*
 * Holds the header loading row of the transaction list; it adds no fields or binding of its own.
 */
package com.welteza.app.ui.balanceFlow.transactions.viewHolder

import android.view.View
import com.welteza.app.ui.balanceFlow.transactions.item.TransactionHeaderLoadItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class TransactionHeaderLoadVH(view: View) : FlexibleViewHolder<TransactionHeaderLoadItem>(view)
