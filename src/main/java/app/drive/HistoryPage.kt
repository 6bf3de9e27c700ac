/*
 * One page of history items; count is stored separately and never checked against the list size.
 */
package app.drive

import java.io.Serializable

data class HistoryPage(
        val count: Int,
        val items: List<HistoryItem>
) : Serializable
