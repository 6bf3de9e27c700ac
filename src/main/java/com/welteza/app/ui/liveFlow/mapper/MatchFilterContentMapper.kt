/*
 * Contract for turning match filters into selectable list rows.
 */
package com.welteza.app.ui.liveFlow.mapper

import com.welteza.app.model.MatchFilter
import com.welteza.app.uiCore.listCore.FlexibleItem

interface MatchFilterContentMapper {
    /**
     * Marks whichever row's filter equals selected.
     */
    fun mapMatchFilterItems(
        items: Array<MatchFilter>,
        selected: MatchFilter,
    ): List<FlexibleItem>
}
