package com.welteza.app.ui.dalvaZa.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.BestExpressLeader
import com.welteza.app.ui.dalvaZa.viewHolder.BestExpressVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class BestExpressItem(
        val leader: BestExpressLeader,
        val visibleDivider: Boolean,
) : FlexibleItem(){

    override val layoutResId get(): Int {
        return R.layout.item_best_express
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return BestExpressVH(view)
    }

    /**
     * Identity is the leader number alone, so a leader whose other fields change keeps its row and
     * is rebound instead of replaced.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is BestExpressItem) {
            otherItem.leader.number == leader.number
        } else false
    }

    /**
     * Divider state counts as content, so a row that stops being last gets redrawn.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is BestExpressItem) {
            otherItem.leader == leader && otherItem.visibleDivider == visibleDivider
        } else false
    }

}
