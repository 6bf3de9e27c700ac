/*
 * Immutable snapshot of the notifications list, refresh indicator and read-all button state.
 */
package app.notifications

import adapter.ListItem
data class NotificationsViewState(
    val items: List<ListItem>,
    val isRefreshing: Boolean,
    val isReadAllButtonVisible: Boolean,
    val isReadAllProgressVisible: Boolean,
)
