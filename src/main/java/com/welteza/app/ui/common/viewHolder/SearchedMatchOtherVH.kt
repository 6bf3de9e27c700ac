/*
 * Shows one search result for a match in the alternative layout, with the same date, championship,
 * match name and live icon as the classic row, filled by SearchedMatchBinder, plus a top divider.
 * The row tap is wired once in init and reads the match and callback stored by the latest bind. It
 * does nothing before the first bind or when the screen's callback isn't a SearchedMatchClick.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.BaseMatch
import com.welteza.app.ui.common.event.SearchedMatchClick
import com.welteza.app.ui.common.item.SearchedMatchOtherItem
import com.welteza.app.ui.common.other.SearchedMatchBinder
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.setDebounceOnClickListener

class SearchedMatchOtherVH(view: View) : FlexibleViewHolder<SearchedMatchOtherItem>(view) {

    private val date: TextView = view.findViewById(R.id.searched_match_other_date)
    private val champName: TextView = view.findViewById(R.id.searched_match_other_champ_name)
    private val matchName: TextView = view.findViewById(R.id.searched_match_other_match_name)
    private val liveIcon: View = view.findViewById(R.id.searched_match_other_live_icon)
    private val topDivider: View = view.findViewById(R.id.searched_match_other_top_divider)

    private var baseMatch: BaseMatch? = null
    private var searchedMatchClick: SearchedMatchClick? = null

    init {
        itemView.setDebounceOnClickListener {
            // The tap is ignored until a bind has stored a match.
            val match = baseMatch ?: return@setDebounceOnClickListener
            searchedMatchClick?.searchedMatchClicked(match)
        }
    }

    override fun onBindViewHolder(item: SearchedMatchOtherItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        // A replacement item sent as a payload under this class's default key is used over the
        // item argument.
        val actualItem = payloads[getDefaultPayloadKey(SearchedMatchOtherItem::class)] as? SearchedMatchOtherItem ?: item
        baseMatch = actualItem.match
        searchedMatchClick = callback as? SearchedMatchClick
        SearchedMatchBinder.bind(this, date, champName, matchName, liveIcon, actualItem.match)
        // Takes a visibility constant rather than a Boolean, and a hidden divider gets INVISIBLE,
        // not GONE.
        topDivider.bindVisibility(if (actualItem.visibleTopDivider) View.VISIBLE else View.INVISIBLE)
    }
}
