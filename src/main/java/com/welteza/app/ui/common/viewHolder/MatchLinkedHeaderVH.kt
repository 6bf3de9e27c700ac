/*
 * Binds the header row for a group of linked matches. It shows the match count, the expanded-state
 * background and icon through MatchBinder, and sets the bottom divider's visibility. Each bind
 * stores the callback and match id. A single click listener, registered once in init, reads those
 * values when a tap happens and asks the callback to toggle the linked matches of that id.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.common.event.MatchClick
import com.welteza.app.ui.common.item.MatchLinkedHeaderItem
import com.welteza.app.ui.common.other.MatchBinder
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.uiCore.widget.TintableImageView
import com.welteza.app.util.setDebounceOnClickListener

class MatchLinkedHeaderVH(
    view: View
) : FlexibleViewHolder<MatchLinkedHeaderItem>(view) {

    /**
     * Stays null before the first bind or when the callback does not implement MatchClick. In
     * either case the click listener does nothing.
     */
    private var matchClick: MatchClick? = null
    /**
     * Taken from the item on every bind. Until the first bind it is null, so taps are ignored.
     */
    private var matchId: Long? = null

    private val bottomDivider: View = view.findViewById(R.id.linked_match_header_bottom_divider)
    private val linkedMatchesCount: TextView = view.findViewById(R.id.linked_match_header_count)
    private val linkedMatchesBackground: View = view.findViewById(R.id.linked_match_header_background)
    private val linkedMatchesIcon: TintableImageView = view.findViewById(R.id.linked_match_header_icon)

    init {
        // Tapping anywhere on the row toggles the group. This row has no separate tap target.
        itemView.setDebounceOnClickListener {
            matchClick?.let { click -> matchId?.let { click.wannaToggleLinkedMatches(it) } }
        }
    }

    override fun onBindViewHolder(item: MatchLinkedHeaderItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        // A partial update may provide a newer item under the default payload key. Otherwise the
        // passed item is used.
        val item = payloads[getDefaultPayloadKey(MatchLinkedHeaderItem::class)] as? MatchLinkedHeaderItem
            ?: item

        matchClick = callback as? MatchClick
        matchId = item.matchId

        // The expanded flag and count come from the item, so the header reflects the state of the
        // group it belongs to.
        MatchBinder.bindLinkedMatchesInfo(
            countTextView = linkedMatchesCount,
            backgroundView = linkedMatchesBackground,
            iconImageView = linkedMatchesIcon,
            expanded = item.expanded,
            count = item.matchesCount
        )

        // No offset is passed, so the divider is given no extra offset.
        MatchBinder.bindBottomDivider(
            bottomDividerView = bottomDivider,
            bottomDividerVisibility = item.bottomDividerVisible,
            bottomDividerOffset = null
        )
    }
}
