/*
 * Base holder for sport popup rows. Subclasses call onCommonBind at the start of their bind; it
 * stores the sport and the SportClick callback and sets the name, match count and selected state.
 * Subclasses style sportImage themselves. The click listener is set once in init and reads the
 * stored sport when tapped.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.Sport
import com.welteza.app.ui.common.event.SportClick
import com.welteza.app.ui.common.item.SportPopupItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.widget.TintableImageView
import com.welteza.app.util.bindSelected
import com.welteza.app.util.bindText
import com.welteza.app.util.setDebounceOnClickListener
import com.welteza.app.util.toStringOrDefault

abstract class SportPopupVH<T : SportPopupItem>(view: View): FlexibleViewHolder<T>(view) {

    protected val sportImage: TintableImageView = view.findViewById(R.id.sport_image)

    private val sportName: TextView = view.findViewById(R.id.sport_name)
    private val matchCount: TextView = view.findViewById(R.id.match_count)

    /**
     * Both fields are null before onCommonBind. sportClick also stays null when the callback is
     * not a SportClick, and then taps are ignored.
     */
    private var sportClick: SportClick? = null
    private var sport: Sport? = null

    init {
        itemView.setDebounceOnClickListener {
            val sport = this.sport ?: return@setDebounceOnClickListener

            sportClick?.sportClicked(sport)
        }
    }

    protected fun onCommonBind(item: SportPopupItem, callback: FlexibleCallback) {
        sportClick = callback as? SportClick
        sport = item.sport

        sportName.bindText(item.sport.name)
        // The match count goes through toStringOrDefault with an empty default, so this view can
        // be bound to empty text.
        matchCount.bindText(item.sport.matchCount.toStringOrDefault(""))

        // The selected state is set on both texts so that their selected-state styling follows the
        // item on every bind.
        matchCount.bindSelected(item.selected)
        sportName.bindSelected(item.selected)
    }
}
