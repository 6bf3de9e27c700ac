/*
 * Four flags for the burger menu: refresh state plus the new-year and snowman values.
 */
package app.mainflow

data class MainWithBurgerMenuViewState(
    val isRefreshing: Boolean,
    val refreshEnabled: Boolean,
    val isNewYearEnabled: Boolean,
    val isSnowmanDestroyed: Boolean,
)
