/*
 * Immutable snapshot of page-load progress and spinner visibility for the UI.
 */
package app.webgame

class ProgressViewState(
    val progress: Int,
    val isProgressVisible: Boolean,
    val isLoading: Boolean
)
