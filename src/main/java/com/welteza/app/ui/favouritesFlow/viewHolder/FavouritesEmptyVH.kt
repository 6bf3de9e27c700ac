/*
 * Shows the empty favourites state with two buttons that call favouritesEmptyGoToLive or
 * favouritesEmptyGoToLine on the list callback. The callback is kept from each bind and read when
 * a button is clicked.
 */
package com.welteza.app.ui.favouritesFlow.viewHolder

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.favouritesFlow.event.FavouritesEvents
import com.welteza.app.ui.favouritesFlow.item.FavouritesEmptyItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.util.setDebounceOnClickListener

class FavouritesEmptyVH(view: View) : FlexibleViewHolder<FavouritesEmptyItem>(view) {

    private val goToLiveButton = view.findViewById<View>(R.id.favourites_empty_go_to_live_button)
    private val goToLineButton = view.findViewById<View>(R.id.favourites_empty_go_to_line_button)

    private var favouritesEvents: FavouritesEvents? = null

    /**
     * Until the first bind, or if the callback is not FavouritesEvents, the safe calls drop the
     * clicks.
     */
    init {
        goToLiveButton.setDebounceOnClickListener {
            favouritesEvents?.favouritesEmptyGoToLive()
        }
        goToLineButton.setDebounceOnClickListener {
            favouritesEvents?.favouritesEmptyGoToLine()
        }
    }

    override fun onBindViewHolder(item: FavouritesEmptyItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        favouritesEvents = callback as? FavouritesEvents
    }
}
