/*
 * Shows one search result for a match in the classic layout: date, championship name, match name
 * and live icon, all filled by SearchedMatchBinder. The row tap is wired once in init and reads
 * the match and callback stored by the latest bind. Because of that, it does nothing before the
 * first bind or when the screen's callback isn't a SearchedMatchClick.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.BaseMatch
import com.welteza.app.ui.common.event.SearchedMatchClick
import com.welteza.app.ui.common.item.SearchedMatchClassicItem
import com.welteza.app.ui.common.other.SearchedMatchBinder
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.setDebounceOnClickListener

class SearchedMatchClassicVH(view: View) : FlexibleViewHolder<SearchedMatchClassicItem>(view) {

    private val date: TextView = view.findViewById(R.id.searched_match_classic_date)
    private val champName: TextView = view.findViewById(R.id.searched_match_classic_champ_name)
    private val matchName: TextView = view.findViewById(R.id.searched_match_classic_match_name)
    private val liveIcon: View = view.findViewById(R.id.searched_match_classic_live_icon)

    private var baseMatch: BaseMatch? = null
    private var searchedMatchClick: SearchedMatchClick? = null

    init {
        itemView.setDebounceOnClickListener {
            // The tap is ignored until a bind has stored a match.
            val match = baseMatch ?: return@setDebounceOnClickListener
            searchedMatchClick?.searchedMatchClicked(match)
        }
    }

    override fun onBindViewHolder(item: SearchedMatchClassicItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        // A replacement item in the payload map under this class's default key is used over the
        // item argument.
        val actualItem = payloads[getDefaultPayloadKey(SearchedMatchClassicItem::class)] as? SearchedMatchClassicItem ?: item
        baseMatch = actualItem.match
        // A null result here turns the row tap into a no-op.
        searchedMatchClick = callback as? SearchedMatchClick
        SearchedMatchBinder.bind(this, date, champName, matchName, liveIcon, actualItem.match)
    }
}
