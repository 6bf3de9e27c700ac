/*
 * Binds a championship header row. It writes the name and fills its background with the sport's
 * colour, using the sport's background opacity as the new alpha, looked up from the item's sport
 * id.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.common.item.MatchHeaderItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindText
import com.welteza.app.util.context
import com.welteza.app.util.findSportUIModelBySportId
import com.welteza.app.util.newAlpha

class MatchHeaderVH(
    view: View
) : FlexibleViewHolder<MatchHeaderItem>(view) {

    private val champName: TextView = view.findViewById(R.id.match_header_champ_name)

    override fun onBindViewHolder(item: MatchHeaderItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        // A payload item stored under the default key replaces the passed item. If there is none,
        // the passed item is used.
        val item = payloads[getDefaultPayloadKey(MatchHeaderItem::class)] as? MatchHeaderItem
            ?: item

        champName.bindText(item.champName)

        val sportUIModel = item.sportId.findSportUIModelBySportId()
        // The background is set on every bind, so a reused holder never keeps the previous sport's
        // colour.
        champName.setBackgroundColor(sportUIModel.getColor(context).newAlpha(sportUIModel.getBackgroundIntOpacity(context)))
    }
}
