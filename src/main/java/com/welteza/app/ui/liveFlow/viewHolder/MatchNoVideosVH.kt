/*
 * Holder for the no-videos row, whose reset button asks the bound callback to reset the match
 * filter.
 */
package com.welteza.app.ui.liveFlow.viewHolder

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.liveFlow.events.MatchFilterEvents
import com.welteza.app.ui.liveFlow.item.MatchNoVideosItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.util.setDebounceOnClickListener

class MatchNoVideosVH(view: View) : FlexibleViewHolder<MatchNoVideosItem>(view) {

    private val resetButton: View = view.findViewById(R.id.match_no_videos_reset_button)
    /**
     * Replaced on every bind. It stays null until the first bind, or when the callback is not a
     * MatchFilterEvents.
     */
    private var matchFilterEvents: MatchFilterEvents? = null

    init {
        // Set once at creation. The field is read at click time, so later binds change the target
        // without re-registering, and a click with no target does nothing.
        resetButton.setDebounceOnClickListener {
            matchFilterEvents?.resetFilter()
        }
    }

    override fun onBindViewHolder(
        item: MatchNoVideosItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A safe cast: any other callback type stores null instead of throwing.
        matchFilterEvents = callback as? MatchFilterEvents
    }
}
