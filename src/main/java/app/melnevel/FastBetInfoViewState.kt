package app.melnevel

/**
 * Immutable snapshot of the dialog; the button text and both visibility flags follow the dialog
 * type.
 */
data class FastBetInfoViewState(
    val defaultStakeText: String,
    val actionButtonTextResId: Int,
    val cancelButtonIsVisible: Boolean,
    val defaultStakeButtonIsVisible: Boolean,
)
