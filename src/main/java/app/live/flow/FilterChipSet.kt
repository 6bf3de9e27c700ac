/*
 * Holds four fixed chip models for the live filters: a selected and an unselected chip for video,
 * and the same pair for statistics. The two chips in a pair share a label and differ only in the
 * selected flag and the left icon. Callers therefore choose one of each pair per filter value and
 * never edit a chip. The instances are built once per FilterChipSet.
 */
package app.live.flow

import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.FilterChip.ChipModel

class FilterChipSet {

    /**
     * Each chip has its icon on the left and none on the right.
     */
    val videoSelectedChip = ChipModel(
        labelTW = R.string.with_videos.toTextWrapper(),
        selected = true,
        leftImageResId = R.drawable.ic_filter_video_selected,
        rightImageResId = null
    )

    val videoUnselectedChip = ChipModel(
        labelTW = R.string.with_videos.toTextWrapper(),
        selected = false,
        leftImageResId = R.drawable.ic_filter_video_not_selected,
        rightImageResId = null
    )

    val statisticsSelectedChip = ChipModel(
        labelTW = R.string.with_statistics.toTextWrapper(),
        selected = true,
        leftImageResId = R.drawable.ic_filter_statistics_selected,
        rightImageResId = null
    )

    val statisticsUnselectedChip = ChipModel(
        labelTW = R.string.with_statistics.toTextWrapper(),
        selected = false,
        leftImageResId = R.drawable.ic_filter_statistics_not_selected,
        rightImageResId = null
    )
}
