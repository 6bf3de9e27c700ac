/*
 * Shows the express bonus coefficient row and forwards taps to the express bonus info action. The
 * listener is set once, and each bind refreshes the stored callback, so a tap uses the
 * BasketEvents from the last bind and does nothing if there was none. The text is the coefficient
 * value, formatted as fractional or not according to the injected environment.
 */
package com.welteza.app.ui.basketFlow.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.isFractionalCoefficients
import com.welteza.app.ui.basketFlow.event.BasketEvents
import com.welteza.app.ui.basketFlow.item.ExpressBonusCoefficientItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindText
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExpressBonusCoefficientVH(view: View) : FlexibleViewHolder<ExpressBonusCoefficientItem>(view), KoinComponent {

    private val olimpAppEnvironment: OlimpAppEnvironment by inject()

    private val value: TextView = view.findViewById(R.id.bonus_value)

    private var basketEvents: BasketEvents? = null

    init {
        // The row's tap opens the express bonus details, through the callback of the last bind.
        itemView.setDebounceOnClickListener {
            basketEvents?.onExpressBonusInfoClick()
        }
    }

    override fun onBindViewHolder(item: ExpressBonusCoefficientItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        basketEvents = callback as? BasketEvents
        // if payload then prefer use it instead of item
        val newItem = payloads[getDefaultPayloadKey(ExpressBonusCoefficientItem::class)] as? ExpressBonusCoefficientItem ?: item
        value.bindText(newItem.value.getValue(olimpAppEnvironment.isFractionalCoefficients()))
    }
}
