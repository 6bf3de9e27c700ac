/*
 * List item that draws one HistoryEvent with the item_history_event layout through HistoryEventVH,
 * and also carries an isClickable flag. Rows match by event id, and the content counts as the same
 * only when the event and the flag both match.
 */
package com.welteza.app.ui.historyFlow.historyEvents.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.HistoryEvent
import com.welteza.app.ui.historyFlow.historyEvents.viewHolder.HistoryEventVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class HistoryEventItem(val event: HistoryEvent, val isClickable: Boolean) : FlexibleItem() {
    override val layoutResId get(): Int = R.layout.item_history_event

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = HistoryEventVH(view)

    /**
     * Identity is the event id alone, so the isClickable flag cannot split one event into two
     * rows.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        return (otherItem as? HistoryEventItem)?.let {
            it.event.id == event.id
        } ?: false
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        return (otherItem as? HistoryEventItem)?.let {
            // The same event going from not clickable to clickable counts as changed content.
            it.event == event && it.isClickable == isClickable
        } ?: false
    }
}
