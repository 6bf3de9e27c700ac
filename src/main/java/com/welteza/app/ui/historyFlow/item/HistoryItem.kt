/*
 * Wraps one HistoryElement as a list row that is inflated from item_history and bound by
 * HistoryVH.
 */
package com.welteza.app.ui.historyFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.HistoryElement
import com.welteza.app.ui.historyFlow.viewHolder.HistoryVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class HistoryItem(
    val history: HistoryElement
) : FlexibleItem() {

    override val layoutResId get(): Int {
        return R.layout.item_history
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return HistoryVH(view)
    }

    /**
     * Identity rests on the id alone, so an entry with the same id but changed fields still
     * matches. An item of any other class, HistoryMultiItem included, never matches.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is HistoryItem) return false

        return otherItem.history.id == history.id
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is HistoryItem) return false

        return otherItem.history == history
    }
}
