package com.welteza.app.ui.basketFlow.item

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.BasketSystem
import com.welteza.app.ui.common.event.SystemEvents
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindSelected
import com.welteza.app.util.bindText
import com.welteza.app.util.context
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.setDebounceOnClickListener

/**
 * Binds one variant row: it shows "k of n" with the combination count and marks both texts as
 * selected or not. The bound variant and the callback, cast to SystemEvents, are kept in fields.
 * The click listener, set once in init, reads these fields at click time, so a recycled holder
 * always reports the variant it currently shows.
 */
class SystemVariantVH(
    view: View
) : FlexibleViewHolder<SystemVariantItem>(view) {

    private val firstPartTextView: TextView = view.findViewById(R.id.first_part)
    private val secondPartTextView: TextView = view.findViewById(R.id.second_part)

    /**
     * Both fields stay null until the first bind. A click before that, or with a callback that is
     * not SystemEvents, does nothing.
     */
    private var basketSystem: BasketSystem? = null
    private var systemEvents: SystemEvents? = null

    init {
        // Registered once per holder. Debouncing keeps a fast double tap from selecting the same
        // variant twice.
        itemView.setDebounceOnClickListener {
            basketSystem?.let { basketSystem ->
                systemEvents?.selectSystemVariant(basketSystem)
            }
        }
    }

    override fun onBindViewHolder(
        item: SystemVariantItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A payload under the default key carries a newer version of the item
        val actualItem = payloads[getDefaultPayloadKey(SystemVariantItem::class)] as? SystemVariantItem ?: item

        basketSystem = actualItem.item
        systemEvents = callback as? SystemEvents

        actualItem.item.let { basketSystem ->
            firstPartTextView.bindText("${basketSystem.k} ${context.getStringSafety(R.string.basket_system_of)} ${basketSystem.n}")
            secondPartTextView.bindText("(${context.getStringSafety(R.string.basket_system_variants)} ${basketSystem.combinations})")
        }

        firstPartTextView.bindSelected(actualItem.selected)
        secondPartTextView.bindSelected(actualItem.selected)
    }
}
