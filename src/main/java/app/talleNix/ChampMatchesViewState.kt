package app.talleNix

import com.welteza.app.uiCore.widget.FilterChip.ChipModel

/**
 * State for the toolbar and filter chips. toolbarTitle is empty when no sport is known.
 */
data class ChampMatchesViewState(
    val timeModel: ChipModel,
    val videoModel: ChipModel,
    val toolbarTitle: String,
    val isResetFiltersButtonVisible: Boolean
)
