package com.welteza.app.ui.dalvaZa.mapper

import com.welteza.app.model.DalvaZaLeader
import com.welteza.app.uiCore.listCore.FlexibleItem

/**
 * Turns each state of the leaders screen into the rows the list shows.
 */
interface DalvaZaContentMapper {
    fun mapLoading(): List<FlexibleItem>
    fun mapError(throwable: Throwable): List<FlexibleItem>
    fun mapLeaders(leaders: List<DalvaZaLeader>): List<FlexibleItem>
}
