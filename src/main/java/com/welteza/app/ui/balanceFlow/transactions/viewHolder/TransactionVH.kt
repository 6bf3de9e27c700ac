/*
 * Binds a transaction row whose look follows the item's selected flag. A selected row marks its
 * badge and value as selected, shows the deposit icon and prefixes the amount with a plus sign. An
 * unselected row shows the withdraw icon and the bare amount. Name and formatted date fill the
 * header and subheader, and a top divider appears only for the first row.
 */
package com.welteza.app.ui.balanceFlow.transactions.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.balanceFlow.transactions.item.TransactionItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindImageView
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.createFullDateTimeFormatter
import com.welteza.app.util.formatDate
import com.welteza.app.util.formatMoney

class TransactionVH(view: View) : FlexibleViewHolder<TransactionItem>(view) {

    /**
     * One formatter per holder, made at construction and reused for every bind.
     */
    private val sdf = createFullDateTimeFormatter()

    private val badge = view.findViewById<View>(R.id.transaction_type_badge)
    private val icon = view.findViewById<ImageView>(R.id.transaction_type_icon)

    private val header = view.findViewById<TextView>(R.id.transaction_header_text)
    private val subheader = view.findViewById<TextView>(R.id.transaction_subheader_text)
    private val value = view.findViewById<TextView>(R.id.transaction_value_text)

    private val topDivider = view.findViewById<View>(R.id.top_divider)

    override fun onBindViewHolder(
        item: TransactionItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A TransactionItem under this class's default payload key overrides item; otherwise the
        // bound item is used.
        val payloadItem = payloads.let { it[getDefaultPayloadKey(TransactionItem::class)] as? TransactionItem } ?: item

        badge.isSelected = payloadItem.selected
        value.isSelected = payloadItem.selected

        icon.bindImageView(if (payloadItem.selected) R.drawable.ic_deposit_money else R.drawable.ic_withdraw_money)

        header.bindText(payloadItem.transaction.name)
        subheader.bindText(formatDate(payloadItem.transaction.date, sdf))

        value.bindText(with(payloadItem) {
            // todo: заменить на общий шаблон сумма + валюта
            val amount = formatMoney(transaction.amount) + " " + currency.symbol
            // With selected true the text becomes "+" followed by the formatted amount, a space
            // and the currency symbol.
            if (selected) "+" + amount else amount
        })

        topDivider.bindVisibility(payloadItem.isFirst)
    }
}
