/*
 * Holds the bonus balance list items along with shown, enabled and expanded flags.
 */
package app.ui.player

import adapter.ListItem
data class BonusBalancesViewState(
    val items: List<ListItem>,
    val isShown: Boolean,
    val isEnabled: Boolean,
    val isExpanded: Boolean,
)
