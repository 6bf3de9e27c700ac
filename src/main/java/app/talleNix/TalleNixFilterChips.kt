package app.talleNix

import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.FilterChip.ChipModel

/**
 * The two video chips share a title and differ only in icon and selection state.
 */
class TalleNixFilterChips {
    /**
     * Chip shown when no time filter is applied: unselected, with a chevron.
     */
    val timeChip = ChipModel(
        title = R.string.for_time.toTextWrapper(),
        isSelected = false,
        leftIcon = null,
        rightIcon = R.drawable.ic_chevron
    )

    val videoOnChip = ChipModel(
        title = R.string.with_videos.toTextWrapper(),
        leftIcon = R.drawable.ic_filter_video_selected,
        isSelected = true,
        rightIcon = null
    )

    val videoOffChip = ChipModel(
        title = R.string.with_videos.toTextWrapper(),
        leftIcon = R.drawable.ic_filter_video_not_selected,
        isSelected = false,
        rightIcon = null
    )

    companion object {
        // Chip for an active time filter, built from a string resource id. It is always selected
        // and shows a close icon.
        fun createFilterChip(text: Int) = ChipModel(
            title = text.toTextWrapper(),
            isSelected = true,
            leftIcon = null,
            rightIcon = R.drawable.ic_close_2
        )
    }
}
