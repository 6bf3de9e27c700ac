package app.ui.guideMatchType

/**
 * Which match card type radio button is checked; at most one is true.
 */
data class MatchTypeState(
    val modernChecked: Boolean,
    val classicChecked: Boolean,
    val compactChecked: Boolean
)
