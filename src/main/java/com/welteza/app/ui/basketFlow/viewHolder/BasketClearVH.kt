/*
 * Binds the clear-basket row. The tap listener is set once at creation, and each bind stores the
 * callback so that a tap calls clearBasket on it. Before the first bind, or when the callback is
 * not BasketEvents, a tap does nothing.
 */
package com.welteza.app.ui.basketFlow.viewHolder

import android.view.View
import com.welteza.app.ui.basketFlow.event.BasketEvents
import com.welteza.app.ui.basketFlow.item.BasketClearItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.util.setDebounceOnClickListener

class BasketClearVH(view: View) : FlexibleViewHolder<BasketClearItem>(view) {

    private var basketEvents: BasketEvents? = null

    init {
        itemView.setDebounceOnClickListener {
            basketEvents?.clearBasket()
        }
    }

    override fun onBindViewHolder(item: BasketClearItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        basketEvents = callback as? BasketEvents
    }
}
