package app.talleNix

import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.FilterChip.ChipModel

/**
 * The two video chips share a title and differ only in icon and selection state.
 */
class ChampMatchesFilterChips {
    /**
     * Chip shown when no time filter is applied: unselected, with a chevron.
     */
    val timeChip = ChipModel(
        labelTW = R.string.for_time.toTextWrapper(),
        selected = false,
        leftImageResId = null,
        rightImageResId = R.drawable.ic_chevron
    )

    val videoOnChip = ChipModel(
        labelTW = R.string.with_videos.toTextWrapper(),
        leftImageResId = R.drawable.ic_filter_video_selected,
        selected = true,
        rightImageResId = null
    )

    val videoOffChip = ChipModel(
        labelTW = R.string.with_videos.toTextWrapper(),
        leftImageResId = R.drawable.ic_filter_video_not_selected,
        selected = false,
        rightImageResId = null
    )

    companion object {
        // Chip for an active time filter, built from a string resource id. It is always selected
        // and shows a close icon.
        fun createFilterChip(text: Int) = ChipModel(
            labelTW = text.toTextWrapper(),
            selected = true,
            leftImageResId = null,
            rightImageResId = R.drawable.ic_close_2
        )
    }
}
