package app.live.flow

import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.FilterChip.ChipModel

/**
 * Four fixed chip models, one for each filter and state. LiveFilterFlow picks among them, so the
 * same instances are reused on every emission.
 */
class FilterChipSet {

    /**
     * The trailing null fills the fourth ChipModel parameter by position.
     */
    val videoSelectedChip = ChipModel(
        textWrapper = R.string.with_videos.toTextWrapper(),
        isSelected = true,
        iconRes = R.drawable.ic_filter_video_selected,
        null
    )

    val videoUnselectedChip = ChipModel(
        textWrapper = R.string.with_videos.toTextWrapper(),
        isSelected = false,
        iconRes = R.drawable.ic_filter_video_not_selected,
        null
    )

    val statisticsSelectedChip = ChipModel(
        textWrapper = R.string.with_statistics.toTextWrapper(),
        isSelected = true,
        iconRes = R.drawable.ic_filter_statistics_selected,
        null
    )

    val statisticsUnselectedChip = ChipModel(
        textWrapper = R.string.with_statistics.toTextWrapper(),
        isSelected = false,
        iconRes = R.drawable.ic_filter_statistics_not_selected,
        null
    )
}
