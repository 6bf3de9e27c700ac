package app.common.util

/**
 * Where a collapsing app bar stands: fully open, fully closed, or in between.
 */
enum class SwitchAction {
    EXPANDED,
    COLLAPSED,
    INTERMEDIATE,
}
