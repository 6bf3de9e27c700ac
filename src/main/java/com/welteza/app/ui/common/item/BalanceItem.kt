/*
 * Wraps a Balance, a selection flag and a BetCurrency as one list row on the bet controller
 * balance layout, bound through BalanceVH.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.Balance
import com.welteza.app.model.BetCurrency
import com.welteza.app.ui.common.viewHolder.BalanceVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class BalanceItem(val balance: Balance, val selected: Boolean, val currency: BetCurrency) :
    FlexibleItem() {

    override val layoutResId get(): Int {
        return R.layout.item_bet_controller_balance
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return BalanceVH(view)
    }

    /**
     * Identity rests only on the balance, so a row whose selection or currency changed still
     * counts as the same row.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is BalanceItem) return false

        return otherItem.balance.isTheSame(balance)
    }

    /**
     * Content also compares selected and currency, so toggling selection or switching currency
     * alone marks the row's content as changed.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is BalanceItem) return false

        return otherItem.balance.isContentTheSame(balance) && otherItem.selected == selected &&
                otherItem.currency == currency
    }

}
