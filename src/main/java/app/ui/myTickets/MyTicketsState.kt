/*
 * Read-only view of the screen's search query and its filter, query and ticket checks.
 */
package app.ui.myTickets

interface MyTicketsState {
    fun isFilterActive(): Boolean
    val query: String
    fun hasQuery(): Boolean
    fun hasTickets(): Boolean
}
