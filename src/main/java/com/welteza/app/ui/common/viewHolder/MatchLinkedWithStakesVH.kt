/*
 * Binds a linked-match row that also shows up to ten stake views. The match lines, status icon,
 * divider and click handling work the same way as in the plain linked row. After those, the stakes
 * are passed to MatchBinder.bindStakes. That call also receives any stake changes carried in the
 * payloads, a separately cast StakeClick callback, and a fractional-coefficient flag read from the
 * injected environment.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.isFractionalCoefficients
import com.welteza.app.model.StakeChanges
import com.welteza.app.ui.common.event.MatchClick
import com.welteza.app.ui.common.event.StakeClick
import com.welteza.app.ui.common.item.MatchLinkedWithStakesItem
import com.welteza.app.ui.common.other.MatchBinder
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.context
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MatchLinkedWithStakesVH(view: View) : FlexibleViewHolder<MatchLinkedWithStakesItem>(view),
    KoinComponent {

    private val bottomDivider: View = view.findViewById(R.id.linked_match_bottom_divider)
    private val line1: TextView = view.findViewById(R.id.linked_match_line_1)
    private val line2: TextView = view.findViewById(R.id.linked_match_line_2)
    private val preLine1: TextView = view.findViewById(R.id.linked_match_pre_line_1)
    private val preLine2: TextView = view.findViewById(R.id.linked_match_pre_line_2)
    private val matchStatusIcon: ImageView = view.findViewById(R.id.linked_match_status_icon)

    private val stakesContainer: View = view.findViewById(R.id.linked_match_stakes_container)
    /**
     * Built once per holder from the ten stake view ids, listed in index order. Every later bind
     * reuses this list instead of searching the view tree again.
     */
    private val stakes: List<MatchBinder.StakeItem> = MatchBinder.createStakes(
        view,
        arrayOf(
            R.id.linked_match_stake_0,
            R.id.linked_match_stake_1,
            R.id.linked_match_stake_2,
            R.id.linked_match_stake_3,
            R.id.linked_match_stake_4,
            R.id.linked_match_stake_5,
            R.id.linked_match_stake_6,
            R.id.linked_match_stake_7,
            R.id.linked_match_stake_8,
            R.id.linked_match_stake_9,
        ),
    )
    /**
     * Koin injects this lazily on first access. It is used only to decide whether coefficients are
     * shown in fractional form.
     */
    private val olimpAppEnvironment: OlimpAppEnvironment by inject()
    private val offset: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.normalSpace) }

    /**
     * Updated on every bind so the listener registered in init sees the current row. While either
     * field is null, a click does nothing.
     */
    private var linkedItem: MatchLinkedWithStakesItem? = null
    private var matchClick: MatchClick? = null

    init {
        itemView.setDebounceOnClickListener {
            linkedItem?.let { item -> matchClick?.linkedMatchClicked(item.baseMatch, item.linkedMatch) }
        }
    }

    override fun onBindViewHolder(item: MatchLinkedWithStakesItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        // The payload item under the default key takes priority. A missing or mismatched entry
        // falls back to the bound item.
        val newItem = payloads[getDefaultPayloadKey(MatchLinkedWithStakesItem::class)] as? MatchLinkedWithStakesItem ?: item
        matchClick = callback as? MatchClick
        linkedItem = newItem

        bindVisibility(matchStatusIcon, newItem.linkedMatch.status != MatchStatus.NORMAL)
        bindVisibility(matchStatusIcon, newItem.linkedMatch.status != MatchStatus.NORMAL)

        MatchBinder.bindLinkedMatch(
            newItem.linkedMatch,
            line1,
            line2,
            preLine1,
            preLine2,
        )

        MatchBinder.bindBottomDivider(bottomDivider, newItem.bottomDividerVisible, if (newItem.bottomDividerNeedOffset) offset else 0)

        // Stake changes travel under their own string key. On a full bind, or when the key is
        // absent, this is null and is passed on as null.
        val changes = payloads["MatchLinkedWithStakesItem_changes"] as? StakeChanges
        // The callback is cast to StakeClick separately from MatchClick, so one callback object
        // can serve both. If it is not a StakeClick, null is passed.
        MatchBinder.bindStakes(
            stakesContainer,
            callback as? StakeClick,
            changes,
            stakes,
            newItem.stakes,
            olimpAppEnvironment.isFractionalCoefficients(),
        )
    }
}
