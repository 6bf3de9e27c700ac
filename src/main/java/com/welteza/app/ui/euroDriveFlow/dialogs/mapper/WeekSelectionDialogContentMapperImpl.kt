/*
 * Maps each week, in input order, to exactly one row. The current week becomes a CurrentWeekItem
 * and every other week becomes a ListSimpleItem. Both kinds of row are clickable, are checked when
 * the week equals the selected week, and carry the week as their payload. An empty list yields no
 * rows.
 */
package com.welteza.app.ui.euroDriveFlow.dialogs.mapper

import android.content.Context
import com.welteza.app.R
import com.welteza.app.model.Week
import com.welteza.app.ui.common.item.ListSimpleItem
import com.welteza.app.ui.euroDriveFlow.dialogs.item.CurrentWeekItem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.util.getStringSafety

class WeekSelectionDialogContentMapperImpl(
    private val context: Context
) : WeekSelectionDialogContentMapper {

    override fun map(
        weeks: List<Week>,
        selectedWeek: Week,
        currentWeek: Week
    ): List<FlexibleItem> {
        val list = mutableListOf<FlexibleItem>()

        for (week in weeks) {
            // Uses Week's equals, so every entry equal to currentWeek gets the current-week row.
            if (week == currentWeek) {
                list.add(CurrentWeekItem(
                    "${week.weekNumber} ${context.getStringSafety(R.string.number_week)}",
                    true,
                    week == selectedWeek,
                    week
                ))
            } else {
                list.add(ListSimpleItem(
                    "${week.weekNumber} ${context.getStringSafety(R.string.number_week)}",
                    true,
                    week == selectedWeek,
                    week
                ))
            }
        }

        return list
    }
}
