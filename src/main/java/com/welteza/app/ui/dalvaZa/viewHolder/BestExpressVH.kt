package com.welteza.app.ui.dalvaZa.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.BestExpressLeader
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.isFractionalCoefficients
import com.welteza.app.ui.dalvaZa.event.LeaderClick
import com.welteza.app.ui.dalvaZa.item.BestExpressItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.formatMoney
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BestExpressVH(view: View) : FlexibleViewHolder<BestExpressItem>(view), KoinComponent {

    private var leader: BestExpressLeader? = null
    private var leaderClick: LeaderClick? = null

    private val olimpAppEnvironment: OlimpAppEnvironment by inject()

    private val number: TextView = itemView.findViewById(R.id.number)
    private val login: TextView = itemView.findViewById(R.id.login)
    private val prize: TextView = itemView.findViewById(R.id.prize)
    private val coefficient: TextView = itemView.findViewById(R.id.coefficient)
    private val divider: View = itemView.findViewById(R.id.divider)

    init {
        // This is registered once per holder. The handler reads leader and leaderClick as last
        // bound, so a recycled row reports its current leader, and nothing fires before the first
        // bind.
        itemView.setDebounceOnClickListener {
            leaderClick?.let { leader?.let { it1 -> it.leaderClicked(it1) } }
        }
    }

    override fun onBindViewHolder(
        item: BestExpressItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>,
    ) {
        // A payload of this type under the default key takes precedence over item.
        val realItem = payloads[getDefaultPayloadKey(BestExpressItem::class)] as? BestExpressItem ?: item

        leader = realItem.leader
        // This stays null when the callback does not implement LeaderClick, so clicks are then
        // ignored.
        leaderClick = callback as? LeaderClick

        number.bindText(realItem.leader.number.toString())
        login.bindText(realItem.leader.login)
        if (realItem.leader.prize.isEmpty()) {
            prize.bindVisibility(false)
        } else {
            val prizeText = formatMoney(realItem.leader.prize) + " " + olimpAppEnvironment.remoteSettings().infoSettings.dalvaZaSettings.currency
            // Visibility is set again because a recycled holder may still be hidden from an
            // earlier empty prize.
            prize.bindVisibility(true)
            prize.bindText(prizeText)
        }
        coefficient.bindText(realItem.leader.coefficient.getValue(olimpAppEnvironment.isFractionalCoefficients()))
        divider.bindVisibility(realItem.visibleDivider)
    }
}
