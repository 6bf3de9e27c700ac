/*
 * Binds one list row that shows a match linked to a base match. MatchBinder fills the two text
 * lines and the two pre-lines. A status icon appears for any non-NORMAL status, and the bottom
 * divider can be inset. Each bind stores the item and the callback in fields, so the click
 * listener set once in init reports whatever row is shown at click time.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.MatchStatus
import com.welteza.app.ui.common.event.MatchClick
import com.welteza.app.ui.common.item.MatchLinkedItem
import com.welteza.app.ui.common.other.MatchBinder
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.context
import com.welteza.app.util.setDebounceOnClickListener

class MatchLinkedVH(view: View) : FlexibleViewHolder<MatchLinkedItem>(view) {

    private val line1: TextView = view.findViewById(R.id.linked_match_line_1)
    private val line2: TextView = view.findViewById(R.id.linked_match_line_2)
    private val preLine1: TextView = view.findViewById(R.id.linked_match_pre_line_1)
    private val preLine2: TextView = view.findViewById(R.id.linked_match_pre_line_2)
    private val bottomDivider: View = view.findViewById(R.id.linked_match_bottom_divider)
    private val matchStatusIcon: ImageView = view.findViewById(R.id.linked_match_status_icon)

    /**
     * Both fields stay null until the first bind. If the callback does not implement MatchClick,
     * matchClick stays null and clicks are ignored.
     */
    private var linkedItem: MatchLinkedItem? = null
    private var matchClick: MatchClick? = null
    /**
     * Resolved from resources only on first use, which happens when an item asks for an inset
     * divider.
     */
    private val offset: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.normalSpace) }

    init {
        itemView.setDebounceOnClickListener {
            linkedItem?.let { item -> matchClick?.linkedMatchClicked(item.baseMatch, item.linkedMatch) }
        }
    }

    override fun onBindViewHolder(item: MatchLinkedItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        // A partial update may carry a newer item under the default payload key. If that entry is
        // missing or of another type, the bound item is used instead.
        val newItem = payloads[getDefaultPayloadKey(MatchLinkedItem::class)] as? MatchLinkedItem ?: item
        matchClick = callback as? MatchClick
        linkedItem = newItem

        // The icon is hidden only when the linked match status is exactly NORMAL.
        bindVisibility(matchStatusIcon, newItem.linkedMatch.status != MatchStatus.NORMAL)
        bindVisibility(matchStatusIcon, newItem.linkedMatch.status != MatchStatus.NORMAL)

        MatchBinder.bindLinkedMatch(
            newItem.linkedMatch,
            line1,
            line2,
            preLine1,
            preLine2,
        )

        // The divider inset is the normalSpace pixel size when bottomDividerNeedOffset is set,
        // otherwise 0.
        MatchBinder.bindBottomDivider(bottomDivider, newItem.bottomDividerVisible, if (newItem.bottomDividerNeedOffset) offset else 0)
    }
}
