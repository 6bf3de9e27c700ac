/*
 * Holds one chip model for each of the seven time filters, fixed at construction.
 */
package app.teltetix

import com.welteza.app.uiCore.widget.FilterChip.ChipModel

class TimeFilterModels(
    val time3dModel: ChipModel,
    val time2hModel: ChipModel,
    val time6hModel: ChipModel,
    val time12hModel: ChipModel,
    val time24hModel: ChipModel,
    val timeWeekModel: ChipModel,
    val timeTodayModel: ChipModel,
)
