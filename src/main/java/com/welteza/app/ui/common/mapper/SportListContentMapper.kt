/*
 * Declares how a sport list and the chosen sport id become list items, either for a popup window
 * or for a toolbar.
 */
package com.welteza.app.ui.common.mapper

import com.welteza.app.model.Sport
import com.welteza.app.uiCore.listCore.FlexibleItem

interface SportListContentMapper {
    fun mapSportListPopupWindow(sports: List<Sport>, selectedSportId: Int): List<FlexibleItem>
    fun mapSportListToolbar(sports: List<Sport>, selectedSportId: Int): List<FlexibleItem>
}
