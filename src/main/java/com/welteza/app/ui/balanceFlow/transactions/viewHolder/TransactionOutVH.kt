/*
 * Binds an outgoing transaction row and turns taps on its cancel action into calls on the list
 * callback. Each bind stores the transaction and the callback, cast to OutTransactionEvent, in
 * fields that the click listener set up in init reads at tap time. So taps before the first bind,
 * or with a callback of another type, do nothing. The row shows name, formatted date, amount with
 * currency symbol and status, while the confirm action and actions divider are kept hidden.
 */
package com.welteza.app.ui.balanceFlow.transactions.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.OutTransaction
import com.welteza.app.ui.balanceFlow.transactions.event.OutTransactionEvent
import com.welteza.app.ui.balanceFlow.transactions.item.TransactionOutItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindText
import com.welteza.app.util.bindTopMargin
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.createFullDateTimeFormatter
import com.welteza.app.util.formatDate
import com.welteza.app.util.formatMoney
import com.welteza.app.util.getContext
import com.welteza.app.util.setDebounceOnClickListener

class TransactionOutVH(view: View) : FlexibleViewHolder<TransactionOutItem>(view) {

    /**
     * One formatter per holder, made at construction and reused for every bind.
     */
    private val sdf = createFullDateTimeFormatter()

    private val cancelAction = view.findViewById<View>(R.id.out_transaction_cancel_action)
    private val confirmAction = view.findViewById<View>(R.id.out_transaction_confirm_action)

    private val header = view.findViewById<TextView>(R.id.out_transaction_header_text)
    private val subheader = view.findViewById<TextView>(R.id.out_transaction_subheader_text)
    private val value = view.findViewById<TextView>(R.id.out_transaction_value_text)
    private val status = view.findViewById<TextView>(R.id.out_transaction_status_text)

    private val bottomDivider = view.findViewById<View>(R.id.bottom_divider)
    private val actionsDivider = view.findViewById<View>(R.id.actions_divider)

    private val cachedTopMargin: Int by lazy {
        getContext().resources.getDimensionPixelSize(R.dimen.smallSpace)
    }

    /**
     * Both stay null until the first bind and are replaced on every rebind, so a tap acts on the
     * transaction from the latest bind.
     */
    private var outTransaction: OutTransaction? = null
    private var outTransactionEvent: OutTransactionEvent? = null

    init {
        // Debounced listener. With canCancel true it calls cancelTransaction, with canCancel false
        // and canConfirm true it calls cancelL2LTransaction, and with both false nothing is
        // called.
        cancelAction.setDebounceOnClickListener {
            outTransactionEvent?.also { handler ->
                outTransaction?.also { transaction ->
                    if (transaction.canCancel) {
                        handler.cancelTransaction(transaction)
                    }

                    // This check applies only when canCancel is false, so one click triggers at
                    // most one handler call.
                    if (transaction.canConfirm && !transaction.canCancel) {
                        handler.cancelL2LTransaction(transaction)
                    }

                }
            }
        }
    }

    override fun onBindViewHolder(
        item: TransactionOutItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A TransactionOutItem stored in payloads under this class's default key takes precedence
        // over item; a missing payload, or one of another type, falls back to item.
        val payloadItem = payloads.let { it[getDefaultPayloadKey(TransactionOutItem::class)] as? TransactionOutItem } ?: item

        val transaction = payloadItem.outTransaction

        this.outTransaction = transaction
        this.outTransactionEvent = callback as? OutTransactionEvent

        header.bindText(transaction.name)
        subheader.bindText(formatDate(transaction.date, sdf))
        value.bindText(formatMoney(transaction.amount) + " " + payloadItem.currency.symbol)
        status.bindText(transaction.status)

        cancelAction.bindVisibility(true)
        confirmAction.bindVisibility(false)
        actionsDivider.bindVisibility(false)

        // The bottom divider appears only when the transaction can be cancelled.
        bottomDivider.bindVisibility(transaction.canCancel)
        // The first row sits flush with margin 0; any other row gets the smallSpace dimension as
        // its top margin.
        itemView.bindTopMargin(if (payloadItem.isFirst) 0 else cachedTopMargin)
    }
}
