/*
 * Binds a bonus history item to a row with two text fields: the event name and its coefficient.
 * The coefficient text is formatted on each bind according to whether the injected app environment
 * asks for fractional coefficients. A change in that setting therefore shows once the row is bound
 * again.
 */
package com.welteza.app.ui.historyFlow.historyEvents.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.isFractionalCoefficients
import com.welteza.app.ui.historyFlow.historyEvents.item.HistoryEventBonusItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindText
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HistoryEventBonusVH(view: View) : FlexibleViewHolder<HistoryEventBonusItem>(view), KoinComponent {
    private val olimpAppEnvironment: OlimpAppEnvironment by inject()
    
    private val name: TextView = view.findViewById(R.id.bonus_name)
    private val value: TextView = view.findViewById(R.id.bonus_value)

    /**
     * If the payload entry is missing or is not a bonus item, the safe cast yields null and the
     * item passed in is used.
     */
    override fun onBindViewHolder(item: HistoryEventBonusItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        // A newer item passed through the payloads takes precedence over the bound one
        val new = payloads[getDefaultPayloadKey(HistoryEventBonusItem::class)] as? HistoryEventBonusItem ?: item

        name.bindText(new.event.name)
        value.bindText(new.event.coefficientValue.getValue(olimpAppEnvironment.isFractionalCoefficients()))
    }
}
