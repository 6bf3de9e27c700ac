package com.welteza.app.ui.dalvaZa.mapper

import com.welteza.app.model.DalvaZaLeader
import com.welteza.app.uiCore.listCore.FlexibleItem

/**
 * Maps one selected leader's events into list rows.
 */
interface DalvaZaEventsContentMapper {
    fun mapEvents(leader: DalvaZaLeader?): List<FlexibleItem>
}
