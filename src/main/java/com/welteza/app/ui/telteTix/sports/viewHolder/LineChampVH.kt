/*
 * Binds one championship row in a sports list and turns taps on the row into a championship
 * callback. Each bind takes the item, or a newer LineChampItem found in the payloads. It stores
 * that item's sport and championship and the callback in fields, then sets the divider inset and
 * the name. The click listener is installed once in init and reads those fields when the row is
 * tapped, so it always acts on the most recent bind.
 */
package com.welteza.app.ui.telteTix.sports.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.Championship
import com.welteza.app.model.Sport
import com.welteza.app.ui.telteTix.sports.event.ChampClick
import com.welteza.app.ui.telteTix.sports.item.LineChampItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindLeftMargin
import com.welteza.app.util.bindText
import com.welteza.app.util.context
import com.welteza.app.util.setDebounceOnClickListener

class LineChampVH(view: View) : FlexibleViewHolder<LineChampItem>(view) {
    /**
     * Lazy, so the dimension is looked up once, on the first bind that needs it, and reused by
     * every later bind of this holder.
     */
    private val cachedMargin by lazy { context.resources.getDimensionPixelSize(R.dimen.normalSpace) }
    private val name: TextView = view.findViewById(R.id.champ_name)
    private val divider: View = view.findViewById(R.id.divider)

    private var champClick: ChampClick? = null

    private var sport: Sport? = null
    private var championship: Championship? = null

    override fun onBindViewHolder(
        item: LineChampItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>,
    ) {
        // A LineChampItem stored under the default payload key for this class replaces the bound
        // item for everything below.
        var safeItem = item

        // check payloads
        (payloads[getDefaultPayloadKey(LineChampItem::class)] as? LineChampItem)?.let {
            safeItem = it
        }

        champClick = callback as? ChampClick
        championship = safeItem.champ
        sport = safeItem.sport

        // The last row's divider starts at the left edge with margin 0. Every other row's divider
        // is inset by normalSpace.
        bindLeftMargin(divider, if (safeItem.isLast) 0 else cachedMargin)

        name.bindText(safeItem.champ.name)
    }

    init {
        itemView.setDebounceOnClickListener {
            // A tap does nothing before the first bind, or when the bound callback is not a
            // ChampClick.
            val currentChampClick = champClick ?: return@setDebounceOnClickListener
            val currentChampionship = championship ?: return@setDebounceOnClickListener
            val currentSport = sport ?: return@setDebounceOnClickListener

            currentChampClick.champClicked(currentSport, currentChampionship)
        }
    }
}
