/*
 * Binds a regular history event row: match and championship names, sport icon, event name,
 * coefficient, result styling and a live badge, and forwards taps on the whole row. The click
 * listener is installed once in the constructor and reads the event and callback stored by the
 * latest bind, so taps do nothing until onBindViewHolder has run. The row's clickability follows
 * the item's flag on every bind.
 */
package com.welteza.app.ui.historyFlow.historyEvents.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.BetResult
import com.welteza.app.model.HistoryEvent
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.isFractionalCoefficients
import com.welteza.app.ui.historyFlow.event.HistoryEventClick
import com.welteza.app.ui.historyFlow.historyEvents.item.HistoryEventItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindClickable_2
import com.welteza.app.util.bindImageView
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.findSportUIModelBySportId
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HistoryEventVH(view: View) : FlexibleViewHolder<HistoryEventItem>(view), KoinComponent {
    /**
     * Set on each bind and read by the click listener, which does nothing while it is null.
     */
    private var historyEvent: HistoryEvent? = null
    private var historyEventClick: HistoryEventClick? = null

    private val olimpAppEnvironment: OlimpAppEnvironment by inject()

    private val matchName: TextView = view.findViewById(R.id.history_match_name)
    private val sportImage: ImageView = view.findViewById(R.id.history_sport_image)
    private val champName: TextView = view.findViewById(R.id.history_champ_name)
    private val resultView: View = view.findViewById(R.id.history_result)
    private val eventName: TextView = view.findViewById(R.id.history_event_name)
    private val eventValue: TextView = view.findViewById(R.id.history_event_value)
    private val liveBadge: View = view.findViewById(R.id.history_live_icon)

    init {
        // The debounced tap needs both the stored event and a callback of the click type; if
        // either is null, the tap is ignored.
        itemView.setDebounceOnClickListener {
            historyEvent?.let { historyEventClick?.historyEventClicked(it) }
        }
    }

    override fun onBindViewHolder(item: HistoryEventItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        // A newer item passed through the payloads takes precedence over the bound one
        val new = payloads[getDefaultPayloadKey(HistoryEventItem::class)] as? HistoryEventItem ?: item

        historyEvent = new.event
        // A callback that does not implement HistoryEventClick becomes null here, which silences
        // taps for this row until a later bind supplies one.
        historyEventClick = callback as? HistoryEventClick

        val event = new.event
        val result = event.result

        // The bet result is applied to the result marker and to both event text views.
        result.applyForView(resultView)
        result.applyForView(eventName)
        result.applyForView(eventValue)

        sportImage.bindImageView(findSportUIModelBySportId(event.sportId).iconResId)
        matchName.bindText(event.matchName)
        champName.bindText(event.champName)
        eventName.bindText(event.name)
        eventValue.bindText(event.coefficientValue.getValue(olimpAppEnvironment.isFractionalCoefficients()))
        // The live badge shows only when the match has started and the bet is still
        // NOT_CALCULATED; a started match with any other result hides it.
        liveBadge.bindVisibility(event.matchStarted && result == BetResult.NOT_CALCULATED)

        itemView.bindClickable_2(new.isClickable)
    }
}
