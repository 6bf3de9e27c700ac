/*
 * One shown state: the query and the items matching it.
 */
package ui.selectcountry

import adapter.ListItem
data class SelectCountryViewState(
    val query: String,
    val items: List<ListItem>
)
