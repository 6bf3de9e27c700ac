/*
 * Holds the enabled flag and display text for a bonus balance button.
 */
package app.ui.player

data class BonusBalanceButtonViewState(
    val isEnabled: Boolean,
    val valueText: String,
)
