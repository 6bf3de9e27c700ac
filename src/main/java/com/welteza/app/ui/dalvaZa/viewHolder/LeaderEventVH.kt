/*
 * Binds one leader event row and sends taps on the whole row to a click callback. Each bind stores
 * the row's event and the callback, cast to LeaderEventClick, in fields. The click listener set
 * once in init reads those fields at tap time. A tap before the first bind, or with a callback of
 * another type, does nothing. Every text, the coefficient and the sport icon come from the same
 * event.
 */
package com.welteza.app.ui.dalvaZa.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.BestExpressLeader
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.isFractionalCoefficients
import com.welteza.app.ui.dalvaZa.event.LeaderEventClick
import com.welteza.app.ui.dalvaZa.item.LeaderEventItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindImageView
import com.welteza.app.util.bindText
import com.welteza.app.util.findSportUIModelBySportId
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LeaderEventVH(view: View) : FlexibleViewHolder<LeaderEventItem>(view), KoinComponent {

    /**
     * Holds the event from the last bind and is null until the first one.
     */
    private var leaderItem: BestExpressLeader.Item? = null
    /**
     * Null when the callback given to the bind is not a LeaderEventClick.
     */
    private var leaderEventClick: LeaderEventClick? = null

    private val olimpAppEnvironment: OlimpAppEnvironment by inject()

    private val matchName: TextView = itemView.findViewById(R.id.match_name)
    private val champName: TextView = itemView.findViewById(R.id.champ_name)
    private val eventName: TextView = itemView.findViewById(R.id.event_name)
    private val eventValue: TextView = itemView.findViewById(R.id.event_value)
    private val sportImage: ImageView = itemView.findViewById(R.id.sport_image)

    init {
        // Registered once for the holder's lifetime; because it reads the fields when tapped, a
        // recycled holder reports its latest bound event.
        itemView.setDebounceOnClickListener {
            leaderItem?.let { leaderEventClick?.leaderEventClicked(it) }
        }
    }

    override fun onBindViewHolder(
        item: LeaderEventItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>,
    ) {
        // As in the bonus row, a payload of this item type replaces the bound item.
        val realItem = payloads[getDefaultPayloadKey(LeaderEventItem::class)] as? LeaderEventItem ?: item

        leaderItem = realItem.event
        // Overwritten on each bind, possibly with null, so a stale callback is never kept.
        leaderEventClick = callback as? LeaderEventClick

        matchName.bindText(realItem.event.matchName)
        champName.bindText(realItem.event.champName)
        eventName.bindText(realItem.event.eventName)
        eventValue.bindText(realItem.event.coefficient.getValue(olimpAppEnvironment.isFractionalCoefficients()))
        // The icon comes from the UI model that findSportUIModelBySportId returns for the event's
        // sport id.
        sportImage.bindImageView(findSportUIModelBySportId(realItem.event.sportId).iconResId)
    }
}
