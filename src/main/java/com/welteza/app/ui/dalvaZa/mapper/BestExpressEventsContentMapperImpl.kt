package com.welteza.app.ui.dalvaZa.mapper

import com.welteza.app.model.BestExpressLeader
import com.welteza.app.ui.dalvaZa.item.LeaderEventBonusItem
import com.welteza.app.ui.dalvaZa.item.LeaderEventItem
import com.welteza.app.uiCore.listCore.FlexibleItem

class BestExpressEventsContentMapperImpl : BestExpressEventsContentMapper {
    override fun mapEvents(leader: BestExpressLeader?): List<FlexibleItem> {
        // No selected leader gives no rows.
        if (leader == null) return emptyList()

        val list = mutableListOf<FlexibleItem>()
        // Keeps the leader's event order; bonus events get their own row type.
        leader.items.forEach { event ->
            if (event.isBonus) {
                list.add(LeaderEventBonusItem(event))
            } else {
                list.add(LeaderEventItem(event))
            }
        }
        return list
    }

}
