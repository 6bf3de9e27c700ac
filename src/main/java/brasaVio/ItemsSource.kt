/*
 * Contract supplying placeholder, error and filtered search rows for a match list.
 */
package brasaVio

import app.drive.Match

import adapter.ListItem
interface ItemsSource {
    val loadingItems: List<ListItem>
    fun getErrorItems(throwable: Throwable): List<ListItem>
    fun search(query: String, matches: List<Match>): List<ListItem>
}
