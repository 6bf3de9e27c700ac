package com.welteza.app.ui.dalvaZa.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.dalvaZa.viewHolder.BestExpressLoadVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

/**
 * Placeholder row shown while leaders load.
 */
class BestExpressLoadItem(
        val visibleDivider: Boolean,
) : FlexibleItem() {
    override val layoutResId get(): Int {
        return R.layout.item_best_express_load
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return BestExpressLoadVH(view)
    }

    /**
     * The divider flag is the only state this item holds, so it is all the content compared.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is BestExpressLoadItem) {
            otherItem.visibleDivider == visibleDivider
        } else false
    }
}
