/*
 * List item that draws one HistoryEvent with the item_history_event_bonus layout through
 * HistoryEventBonusVH. It tells the list whether two items are the same row by event id, and
 * whether the content changed by comparing the whole event.
 */
package com.welteza.app.ui.historyFlow.historyEvents.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.HistoryEvent
import com.welteza.app.ui.historyFlow.historyEvents.viewHolder.HistoryEventBonusVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class HistoryEventBonusItem(val event: HistoryEvent) : FlexibleItem() {
    override val layoutResId get(): Int = R.layout.item_history_event_bonus

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = HistoryEventBonusVH(view)

    /**
     * Any other item type gives false, so a HistoryEventItem carrying the same event is never the
     * same row.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        return (otherItem as? HistoryEventBonusItem)?.let {
            it.event.id == event.id
        } ?: false
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        return (otherItem as? HistoryEventBonusItem)?.let {
            it.event == event
        } ?: false
    }
}
