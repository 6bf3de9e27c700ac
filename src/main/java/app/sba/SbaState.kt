/*
 * Models the screen as exactly one of empty, loading or success, where only success carries a
 * model with the page items, flags and texts to show.
 */
package app.sba

import adapter.PageItem
sealed class SbaState {
    object Empty : SbaState()
    object Loading : SbaState()

    data class Success(val model: Model) : SbaState()

    /**
     * Holds every value the screen binds, with texts as ready strings and progress as an Int.
     */
    data class Model(
        val pageItems: List<PageItem>,
        val canOpenRules: Boolean,
        val isRefreshing: Boolean,
        val levelNameText: String,
        val cashBackActiveText: String,
        val isVisibleLevelName: Boolean,
        val cashBackInactiveText: String,
        val isVisibleCashBackActive: Boolean,
        val leftMoneyForNextLevelText: String,
        val leftMoneyForNextLevelLabelText: String,
        val isVisibleCashBackInactive: Boolean,
        val cashBackActiveLeftTimeText: String,
        val cashBackInactiveLeftTimeText: String,
        val leftMoneyForNextLevelUiProgress: Int,
        val leftMoneyForNextLevelPercentText: String,
    )
}
