package fab

/**
 * What the floating button shows: nothing, or a content at the top or bottom of the screen.
 */
sealed class FabViewState {

    object Hidden : FabViewState()

    data class Visible(
        val position: FabPosition,
        val content: FabContent,
    ) : FabViewState()

    /** TOP while a list is expanded or an overlay covers the bottom. */
    enum class FabPosition { TOP, BOTTOM }
}
