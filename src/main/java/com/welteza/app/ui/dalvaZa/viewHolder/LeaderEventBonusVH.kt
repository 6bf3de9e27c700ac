/*
 * Binds one bonus row of a list by taking the item from the default payload when present, else the
 * bound item, then filling a title and a coefficient text. The coefficient's format follows the
 * fractional-coefficients setting of the injected environment.
 */
package com.welteza.app.ui.dalvaZa.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.isFractionalCoefficients
import com.welteza.app.ui.dalvaZa.item.LeaderEventBonusItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindText
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LeaderEventBonusVH(view: View) : FlexibleViewHolder<LeaderEventBonusItem>(view), KoinComponent {

    private val olimpAppEnvironment: OlimpAppEnvironment by inject()

    private val name : TextView = itemView.findViewById(R.id.bonus_name)
    private val value : TextView = itemView.findViewById(R.id.bonus_value)

    override fun onBindViewHolder(
        item: LeaderEventBonusItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>,
    ) {
        // On a partial update, the payload stored under this item class's default key wins. A
        // missing key or a value of another type falls back to the bound item.
        val realItem = payloads[getDefaultPayloadKey(LeaderEventBonusItem::class)] as? LeaderEventBonusItem ?: item

        // For example, eventName "A" and champName "B" give "A. B", while an empty eventName shows
        // only "B".
        val nameText = if (realItem.event.eventName.isNotEmpty()) {
            "${realItem.event.eventName}. ${realItem.event.champName}"
        } else {
            realItem.event.champName
        }
        name.bindText(nameText)
        // The fractional setting is read on every bind, so the shown format matches the
        // environment at bind time.
        value.bindText(realItem.event.coefficient.getValue(olimpAppEnvironment.isFractionalCoefficients()))
    }
}
