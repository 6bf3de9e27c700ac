/*
 * Shared binding and click handling for sport rows. Each subclass calls onCommonBind from its own
 * onBindViewHolder and then sets sportImage itself. onCommonBind stores the sport and the
 * callback. It then sets the opacity or visibility of the name, match count, progress and chevron
 * from the item's active, loadChamps and expanded flags. The click listener set in init reports
 * the stored sport to a SportClick.
 */
package com.welteza.app.ui.telteTix.sports.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.Sport
import com.welteza.app.ui.common.event.SportClick
import com.welteza.app.ui.telteTix.sports.item.LineSportAbstractItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.util.bindAlpha
import com.welteza.app.util.bindClickable
import com.welteza.app.util.bindRotation
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.chevronAngle
import com.welteza.app.util.setDebounceOnClickListener
import com.welteza.app.util.toStringOrDefault

abstract class LineSportAbstractVH<T : LineSportAbstractItem>(
    view: View
) : FlexibleViewHolder<T>(view) {

    protected val sportImage: ImageView = view.findViewById(R.id.sport_image)
    private val sportName: TextView = view.findViewById(R.id.sport_name)
    private val matchCount: TextView = view.findViewById(R.id.match_count)
    private val loadChampsProgress: View = view.findViewById(R.id.load_champs_progress)
    private val expandedIcon: View = view.findViewById(R.id.expanded_icon)

    private var sport: Sport? = null
    private var sportClick: SportClick? = null

    fun onCommonBind(item: LineSportAbstractItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        // check payloads
        val isExpandedPayload = payloads["LineSportItem_effect"] as? Boolean ?: false

        sportClick = callback as? SportClick
        sport = item.sport

        // An inactive row shows its name at 30% opacity, hides its chevron and is not clickable.
        val opacity = if (item.active) 1.0f else 0.3f
        sportName.bindAlpha(opacity)
        expandedIcon.bindVisibility(if (item.active) View.VISIBLE else View.INVISIBLE)

        itemView.bindClickable(item.active)

        sportName.bindText(item.sport.name)

        matchCount.bindText(item.sport.matchCount.toStringOrDefault(""))
        // INVISIBLE rather than GONE keeps the space the count takes in the layout while champs
        // load or while the row is inactive.
        matchCount.bindVisibility(if (item.loadChamps || !item.active) View.INVISIBLE else View.VISIBLE)

        loadChampsProgress.bindVisibility(item.loadChamps)

        bindRotation(expandedIcon, chevronAngle(item.expanded), isExpandedPayload)
    }

    init {
        itemView.setDebounceOnClickListener {
            // A tap does nothing until a bind has stored both a SportClick callback and a sport.
            val currentSportClick = sportClick ?: return@setDebounceOnClickListener
            val currentSport = sport ?: return@setDebounceOnClickListener

            currentSportClick.sportClicked(currentSport)
        }
    }
}
