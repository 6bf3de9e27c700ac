package app.briremex

import adapter.ListItem
/**
 * hasLiveItems is false for the error, loading, empty and banner-only lists.
 */
class MainMatchesState(
    val items: List<ListItem>,
    val hasLiveItems: Boolean,
)
