package com.welteza.app.ui.dalvaZa.mapper

import com.welteza.app.model.BestExpressLeader
import com.welteza.app.uiCore.listCore.FlexibleItem

/**
 * Turns each state of the leaders screen into the rows the list shows.
 */
interface BestExpressContentMapper {
    fun mapLoading(): List<FlexibleItem>
    fun mapError(throwable: Throwable): List<FlexibleItem>
    fun mapLeaders(leaders: List<BestExpressLeader>): List<FlexibleItem>
}
