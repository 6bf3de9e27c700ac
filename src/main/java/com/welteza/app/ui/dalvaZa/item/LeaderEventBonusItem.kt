/*
 * Wraps one BestExpressLeader.Item as a list row that inflates item_history_event_bonus and binds
 * it through LeaderEventBonusVH. Row identity rests on the event id, while content sameness needs
 * the whole event to be equal.
 */
package com.welteza.app.ui.dalvaZa.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.BestExpressLeader
import com.welteza.app.ui.dalvaZa.viewHolder.LeaderEventBonusVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class LeaderEventBonusItem(
        val event: BestExpressLeader.Item,
) : FlexibleItem() {
    override val layoutResId get(): Int {
        return R.layout.item_history_event_bonus
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return LeaderEventBonusVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        // Any other item type never matches, so a LeaderEventItem holding the same event counts as
        // a different row.
        return if (otherItem is LeaderEventBonusItem) {
            otherItem.event.id == event.id
        } else false
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is LeaderEventBonusItem) {
            otherItem.event == event
        } else false
    }
}
