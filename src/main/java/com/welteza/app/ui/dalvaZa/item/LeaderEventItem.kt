/*
 * Wraps one BestExpressLeader.Item as a list row that inflates item_best_express_leader_event and
 * binds it through LeaderEventVH. Two rows are the same row when their event ids match, and the
 * same content only when the events are equal.
 */
package com.welteza.app.ui.dalvaZa.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.BestExpressLeader
import com.welteza.app.ui.dalvaZa.viewHolder.LeaderEventVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class LeaderEventItem(
        val event: BestExpressLeader.Item,
) : FlexibleItem() {
    override val layoutResId get(): Int {
        return R.layout.item_best_express_leader_event
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return LeaderEventVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is LeaderEventItem) {
            otherItem.event.id == event.id
        } else false
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        // A changed field under an unchanged id fails here, while isTheSame still passes.
        return if (otherItem is LeaderEventItem) {
            otherItem.event == event
        } else false
    }
}
