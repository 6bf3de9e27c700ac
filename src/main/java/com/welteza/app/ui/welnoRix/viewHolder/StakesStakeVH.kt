/*
 * Binds one selectable stake row (its name, formatted value, grouped background, selected state
 * and enabled alpha) and turns taps into a stake-click event. onBindViewHolder stores the stake,
 * match and callback in fields. The click listener is set once in init and reads those fields
 * later, so a tap before the first bind, or with a callback that is not a StakeClick, does
 * nothing. Bind data may come from a payload copy of the item plus a separate stake-change
 * payload, so partial updates go through the same bind path.
 */
package com.welteza.app.ui.welnoRix.viewHolder

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.welteza.app.R
import app.drive.Match
import com.welteza.app.model.asLightMatch
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.OrdinarBundle
import com.welteza.app.model.Stake
import com.welteza.app.model.StakeChange
import com.welteza.app.model.isFractionalCoefficients
import com.welteza.app.ui.common.event.StakeClick
import com.welteza.app.ui.welnoRix.item.StakesStakeItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindAlpha
import com.welteza.app.util.bindClickable
import com.welteza.app.util.bindSelected
import com.welteza.app.util.bindStakeChangedEffect
import com.welteza.app.util.bindText
import com.welteza.app.util.context
import com.welteza.app.util.getResourceIdFromAttr
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StakesStakeVH(view: View) : FlexibleViewHolder<StakesStakeItem>(
    view
), KoinComponent {

    /**
     * Koin injects this lazily; it is read on each bind to choose the coefficient format passed to
     * getValue.
     */
    private val olimpAppEnvironment: OlimpAppEnvironment by inject()

    private val name: TextView = itemView.findViewById(R.id.stake_name)
    private val value: TextView = itemView.findViewById(R.id.stake_value)

    /**
     * These theme attributes are resolved once per holder. An unresolved attribute yields 0, and
     * setBackgroundResource(0) removes the background instead of failing.
     */
    private val drawableCenterResId = context.getResourceIdFromAttr(
        R.attr.stakesBackgroundCenter) ?: 0
    private val drawableTopResId = context.getResourceIdFromAttr(
        R.attr.stakesBackgroundTop) ?: 0
    private val drawableBottomResId = context.getResourceIdFromAttr(
        R.attr.stakesBackgroundBottom) ?: 0
    private val drawableSingleResId = context.getResourceIdFromAttr(
        R.attr.stakesBackgroundSingle) ?: 0

    private val alphaEnabled: Float
    private val alphaDisabled: Float

    /**
     * The disabled alpha is read from an integer resource through TypedValue as a float, so the
     * resource must hold float data.
     */
    init {
        alphaEnabled = 1.0f

        val outValue = TypedValue()
        context.resources.getValue(R.integer.middle2Alpha, outValue, true)
        alphaDisabled = outValue.float
    }

    private var stake: Stake? = null
    private var match: Match? = null
    private var stakeClick: StakeClick? = null

    /**
     * The listener is registered once per holder. Because it reads the fields at tap time, it uses
     * the latest bind, and it returns early while any of the three is still null.
     */
    init {
        itemView.setDebounceOnClickListener {
            val stake = stake ?: return@setDebounceOnClickListener
            val stakeClick = stakeClick ?: return@setDebounceOnClickListener
            val match = match ?: return@setDebounceOnClickListener

            stakeClick.stakeClicked(OrdinarBundle(stake, match.asLightMatch(), OrdinarBundle.From.STAKES))
        }
    }

    override fun onBindViewHolder(
        item: StakesStakeItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // The payload copy stored under the default key is used when present and of the right
        // type. A missing payload, or one of another type, falls back to the bound item.
        val itemOnlyNonClickInfo =
            payloads[getDefaultPayloadKey(StakesStakeItem::class)] as? StakesStakeItem
                ?: item
        // This is null unless the payloads map holds a StakeChange under this string key.
        val stakeChange =
            payloads["StakesStakeItem_change"] as? StakeChange

        this.stake = itemOnlyNonClickInfo.stake
        this.match = itemOnlyNonClickInfo.match
        // This is null when the callback does not implement StakeClick, which makes taps a no-op.
        this.stakeClick = callback as? StakeClick

        name.bindText(itemOnlyNonClickInfo.stake.nameWithAddition)
        value.bindText(
            item.stake.getValue(
                olimpAppEnvironment.isFractionalCoefficients()) )

        //background
        when (itemOnlyNonClickInfo.background) {
            // A Background value not matched here leaves the current background untouched, so a
            // recycled view can keep the one set for an earlier row.
            StakesStakeItem.Background.TOP -> itemView.setBackgroundResource(drawableTopResId)
            StakesStakeItem.Background.BOTTOM -> itemView.setBackgroundResource(drawableBottomResId)
            StakesStakeItem.Background.CENTER -> itemView.setBackgroundResource(drawableCenterResId)
            StakesStakeItem.Background.SINGLE -> itemView.setBackgroundResource(drawableSingleResId)
            else -> {}
        }

        bindSelected(itemView, itemOnlyNonClickInfo.selected)
        // The enabled flag drives both the dimming here and clickability on the line below, so a
        // disabled row is both faded and unresponsive.
        itemView.bindAlpha(if (itemOnlyNonClickInfo.enabled) {
            alphaEnabled
        } else {
            alphaDisabled
        })

        itemView.bindClickable(itemOnlyNonClickInfo.enabled)

        value.bindStakeChangedEffect(stakeChange)
    }
}
