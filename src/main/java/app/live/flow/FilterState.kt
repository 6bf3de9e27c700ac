/*
 * Chip models for the video and statistics filters, and whether both filters are on.
 */
package app.live.flow

import com.welteza.app.uiCore.widget.FilterChip.ChipModel

class FilterState(
    val videoModel: ChipModel,
    val statisticsModel: ChipModel,
    val bothFiltersActive: Boolean
)
