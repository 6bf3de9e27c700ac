/*
 * Contract for turning weeks, plus the selected and current week, into dialog rows.
 */
package com.welteza.app.ui.euroDriveFlow.dialogs.mapper

import com.welteza.app.model.Week
import com.welteza.app.uiCore.listCore.FlexibleItem

interface WeekSelectionDialogContentMapper {

    fun map(
        weeks: List<Week>,
        selectedWeek: Week,
        currentWeek: Week
    ): List<FlexibleItem>

}
