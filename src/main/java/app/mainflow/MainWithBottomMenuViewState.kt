/*
 * Holds one flag for the bottom menu: whether its dot shows.
 */
package app.mainflow

data class MainWithBottomMenuViewState(
    val isMenuDotVisible: Boolean,
)
