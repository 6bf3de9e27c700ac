/*
 * Fills a balance row from a BalanceItem: the balance name, its formatted amount followed by the
 * currency symbol, and the selected state of the container. onBindViewHolder saves the callback
 * and balance into fields that the click listener set in init reads later, so a click before the
 * first bind does nothing.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import android.widget.TextView

import com.welteza.app.R
import com.welteza.app.model.Balance
import com.welteza.app.ui.common.event.BalanceClick
import com.welteza.app.ui.common.item.BalanceItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindSelected
import com.welteza.app.util.bindText
import com.welteza.app.util.context
import com.welteza.app.util.formatMoney
import com.welteza.app.util.setDebounceOnClickListener

class BalanceVH(view: View) : FlexibleViewHolder<BalanceItem>(view) {
    private var balanceClick: BalanceClick? = null
    private var balance: Balance? = null

    private val container: View = view.findViewById(R.id.container)
    private val name: TextView = view.findViewById(R.id.balance_name)
    private val value: TextView = view.findViewById(R.id.balance_value)

    init {
        view.setDebounceOnClickListener {
            balance?.let { balanceClick?.balanceSelected(it) }
        }
    }

    override fun onBindViewHolder(
        item: BalanceItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        @Suppress("UNCHECKED_CAST")
        val item = payloads[getDefaultPayloadKey(BalanceItem::class)] as? BalanceItem ?: item

        balanceClick = callback as? BalanceClick

        balance = item.balance

        name.bindText(item.balance.getName(context))
        container.bindSelected(item.selected)

        // Amount and symbol are joined by one space: if formatMoney returns X and the symbol is Y,
        // the text is "X Y".
        value.bindText("${item.balance.value.formatMoney()} ${item.currency.symbol}")
    }
}
