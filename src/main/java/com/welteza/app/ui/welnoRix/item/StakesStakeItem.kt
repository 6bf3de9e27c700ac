/*
 * Describes one stake row of a stakes list, binding item_stakes_stake to StakesStakeVH. Rows match
 * by stake apid, and their content compares stake, selected, background and enabled but never
 * match. The payload carries whatever getStakeChange reports between the old and new stake.
 */
package com.welteza.app.ui.welnoRix.item

import android.view.View
import androidx.annotation.LayoutRes
import com.welteza.app.R
import app.drive.Match
import com.welteza.app.model.Stake
import com.welteza.app.model.getStakeChange
import com.welteza.app.ui.welnoRix.viewHolder.StakesStakeVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class StakesStakeItem(
    val match: Match,
    val stake: Stake,
    val selected: Boolean,
    val background: Background,
    val enabled: Boolean,
) : FlexibleItem() {

    @LayoutRes
    override val layoutResId: Int = R.layout.item_stakes_stake

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return StakesStakeVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is StakesStakeItem) return false
        return otherItem.stake.apid == stake.apid
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is StakesStakeItem) return false
        return otherItem.stake == stake
                && otherItem.selected == selected
                && otherItem.background == background
                && otherItem.enabled == enabled
    }

    override fun getPayload(otherItem: FlexibleItem): Map<Any, Any>? {
        if (otherItem !is StakesStakeItem) return null

        return hashMapOf<Any, Any>().apply {
            // CHANGE is put only when getStakeChange returns non-null, so the returned map may be
            // empty but is never null when the other item is a StakesStakeItem.
            stake.getStakeChange(otherItem.stake)?.let { put(CHANGE, it) }
        }
    }

    /**
     * Background is part of content equality, so two rows with the same stake, selection and
     * enabled state still differ in content when only their Background differs.
     */
    enum class Background {
        TOP,
        BOTTOM,
        CENTER,
        SINGLE,
    }

    companion object {

        const val CHANGE = "StakesStakeItem_change"
    }
}
