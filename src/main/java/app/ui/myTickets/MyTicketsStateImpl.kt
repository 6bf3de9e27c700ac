/*
 * Holds the screen's mutable data: query, accumulated ticket pages, search results, errors and the
 * login flag. The view model writes its fields directly and then posts the whole object.
 */
package app.ui.myTickets

import app.domain.auth.UserSession
import app.drive.DriveMyTicketsWithPagination
import app.drive.DriveMyTicket

class MyTicketsStateImpl(
    userRepository: UserSession
) : MyTicketsState {

    override var query: String = ""
    var loadError: Throwable? = null
    var ticketsPage: DriveMyTicketsWithPagination? = null
    var tickets: List<DriveMyTicket>? = null
    var searchError: Throwable? = null
    var isRefreshing: Boolean = false
    var isLoggedIn: Boolean = userRepository.isLoggedIn()

    override fun isFilterActive(): Boolean {
        return isRefreshing || query.isNotBlank()
    }

    override fun hasQuery(): Boolean {
        return query.isNotBlank()
    }

    override fun hasTickets(): Boolean {
        // A load error hides any held page, and a missing page or list counts as empty.
        return ((loadError == null) && (ticketsPage?.myTickets?.size ?: 0) > 0)
    }
}
