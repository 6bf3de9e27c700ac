/*
 * Shows one sport as an icon looked up by sport id and dimmed unless the item is selected, and
 * passes clicks to the list callback when it implements SportClick. The click listener is set once
 * and reads the sport and callback stored by the latest bind.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import android.widget.ImageView
import com.welteza.app.R
import com.welteza.app.model.Sport
import com.welteza.app.ui.common.event.SportClick
import com.welteza.app.ui.common.item.SportItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindAlpha
import com.welteza.app.util.findSportUIModelBySportId
import com.welteza.app.util.setDebounceOnClickListener

class SportVH(view: View) : FlexibleViewHolder<SportItem>(view) {

    private var sport: Sport? = null
    private var sportClick: SportClick? = null

    private val sportImage: ImageView = view.findViewById(R.id.sport_image)

    init {
        itemView.setDebounceOnClickListener {
            // Before the first bind the sport is null, so the click is ignored.
            sportClick?.sportClicked(sport ?: return@setDebounceOnClickListener)
        }
    }

    override fun onBindViewHolder(item: SportItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        // A SportItem sent as a payload under the default key replaces the bound item.
        val currentItem = payloads[getDefaultPayloadKey(SportItem::class)] as? SportItem ?: item
        // Without this payload entry the flag is false.
        val isEffectEnabled = payloads["LiveSportItem_effect"] as? Boolean ?: false
        sportImage.setImageResource(findSportUIModelBySportId(currentItem.sport.id).iconResId)
        sportClick = callback as? SportClick
        sport = currentItem.sport
        // Selected items get alpha 1f and the rest 0.3f. The effect flag is passed to bindAlpha.
        sportImage.bindAlpha(if (currentItem.selected) 1f else 0.3f, isEffectEnabled)
    }
}
