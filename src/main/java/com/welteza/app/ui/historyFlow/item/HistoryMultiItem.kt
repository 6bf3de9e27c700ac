/*
 * Wraps one HistoryElement as a row inflated from item_history_multi and bound by HistoryMultiVH;
 * HistoryContentMapperImpl builds it for elements whose betType is not Ordinar.
 */
package com.welteza.app.ui.historyFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.HistoryElement
import com.welteza.app.ui.historyFlow.viewHolder.HistoryMultiVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class HistoryMultiItem(
    val history: HistoryElement
) : FlexibleItem() {

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return HistoryMultiVH(view)
    }

    override val layoutResId get(): Int {
        return R.layout.item_history_multi
    }

    /**
     * Only another HistoryMultiItem with the same id counts as the same row, so a HistoryItem with
     * that id does not match.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is HistoryMultiItem) return false

        return otherItem.history.id == history.id
    }

    /**
     * Full HistoryElement equality decides whether the row's content has changed.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is HistoryMultiItem) return false

        return otherItem.history == history
    }
}
