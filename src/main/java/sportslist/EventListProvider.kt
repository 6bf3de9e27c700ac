/*
 * Declares the items a sports list shows: defaults, an error state, and results filtered by query
 * with pinned ids.
 */
package sportslist

import app.drive.Sport
import adapter.ListItem
interface EventListProvider {

    fun getDefaultItems(): List<ListItem>

    fun getErrorItems(throwable: Throwable): List<ListItem>

    fun getFilteredItems(
        query: String,
        sports: List<Sport>,
        sportsIdsSorting: List<Int>
    ): List<ListItem>
}
