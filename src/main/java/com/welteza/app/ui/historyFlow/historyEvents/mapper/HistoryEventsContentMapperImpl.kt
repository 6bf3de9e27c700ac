/*
 * Converts history events into list items one by one and keeps their input order. Bonus events
 * become bonus items that ignore the clickable flag. Every other event becomes a regular item that
 * carries the flag. An empty input gives an empty list.
 */
package com.welteza.app.ui.historyFlow.historyEvents.mapper

import com.welteza.app.model.HistoryEvent
import com.welteza.app.ui.historyFlow.historyEvents.item.HistoryEventBonusItem
import com.welteza.app.ui.historyFlow.historyEvents.item.HistoryEventItem
import com.welteza.app.uiCore.listCore.FlexibleItem

class HistoryEventsContentMapperImpl : HistoryEventsContentMapper {

    override fun mapContent(
        events: List<HistoryEvent>,
        isClickable: Boolean
    ): List<FlexibleItem> {
        val itemList = mutableListOf<FlexibleItem>()

        events.forEach {
            if (it.isBonus) {
                itemList.add(HistoryEventBonusItem(it))
            } else {
                itemList.add(HistoryEventItem(it, isClickable))
            }
        }

        return itemList
    }

}
