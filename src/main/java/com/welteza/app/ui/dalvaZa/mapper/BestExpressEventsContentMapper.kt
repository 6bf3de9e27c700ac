package com.welteza.app.ui.dalvaZa.mapper

import com.welteza.app.model.BestExpressLeader
import com.welteza.app.uiCore.listCore.FlexibleItem

/**
 * Maps one selected leader's events into list rows.
 */
interface BestExpressEventsContentMapper {
    fun mapEvents(leader: BestExpressLeader?): List<FlexibleItem>
}
