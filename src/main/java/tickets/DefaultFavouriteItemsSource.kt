/*
 * Turns ticket search results and a user's own tickets into flat lists of adapter rows, picking
 * error, loading, empty or ticket rows from the inputs. buildItems serves a text query and
 * buildUserItems serves the user's paged tickets. Each call fills a new list and returns early
 * once an error or missing data decides the outcome. Rows held in fields are built once and reused
 * in every returned list.
 */
package tickets

import com.welteza.app.kz.R
import com.welteza.app.model.User
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.work.networkext.exceptions.BaseNetworkException
import actions.ErrorDialogParams
import app.error.ErrorMessageMapper
import app.match.list.CrutchHorizontalItemDelegate
import app.match.list.ErrorItemDelegate
import app.match.list.LoadMiniItemDelegate
import app.match.list.NeedAuthItem
import app.drive.DriveMyTicket
import app.drive.DriveMyTicketsWithPagination
import adapter.ListItem
import app.mytickets.items.MyTicketItem
import app.mytickets.items.MyTicketLoadingItem
import app.mytickets.items.MyTicketsEmptyItem
import app.mytickets.items.MyTicketsHeaderItem
import app.common.util.toErrorState

class DefaultFavouriteItemsSource(
    private val errorMessageHandler: ErrorMessageMapper
) : FavouriteItemsSource {

    /**
     * Five identical loading rows, shown while the user's tickets have not arrived yet.
     */
    private val loadingItems = listOf(MyTicketLoadingItem(), MyTicketLoadingItem(), MyTicketLoadingItem(), MyTicketLoadingItem(), MyTicketLoadingItem())

    /**
     * Shared not-found row, used both for an empty search result and for a bad-request error.
     */
    private val emptyState = ErrorItemDelegate(
        ErrorDialogParams(
            R.string.error_not_found_title.toTextWrapper(),
            "",
            R.string.error_not_found_message.toTextWrapper(),
            EmptyTextWrapper,
            EmptyTextWrapper,
            EmptyTextWrapper,
            EmptyTextWrapper,
            null,
            null,
            null,
            null,
            R.attr.lottieNotFound,
            false,
            false,
            false,
            false
        ), true
    )

    /**
     * Which empty message appears depends on whether the user's drive is activated.
     */
    private val emptyTicketsWhenActivated = MyTicketsEmptyItem(R.string.empty_tickets_message_when_activated)
    private val emptyTicketsWhenNotActivated = MyTicketsEmptyItem(R.string.empty_tickets_message_when_not_activated)

    private val placeholders = listOf(NeedAuthItem)

    override fun buildItems(
        query: String,
        error: Throwable?,
        list: List<DriveMyTicket>?,
        canLoadMore: Boolean
    ): ArrayList<ListItem> {
        val result = ArrayList<ListItem>()
        // The horizontal row always comes first, so even an early return yields at least one item.
        result.add(CrutchHorizontalItemDelegate)
        // Added before error handling, so the load-more row can also sit above an error row.
        if (canLoadMore && query.isNotBlank()) {
            result.add(LoadMiniItemDelegate)
        }

        if (error != null) {
            // A bad request is shown as the not-found state
            if (error is BaseNetworkException && error.code == 400) {
                result.add(emptyState)
            } else {
                // Any other failure becomes a generic error row built by toErrorState with the
                // mapper.
                result.add(toErrorState(3345, error, true, errorMessageHandler))
            }
            return result
        }

        // A blank query shows nothing beyond the leading rows, even when a list was passed.
        if (query.isBlank()) {
            return result
        }

        // Null means there is no result yet, unlike an empty list, which shows the not-found row.
        if (list == null) {
            return result
        }
        if (list.isEmpty()) {
            result.add(emptyState)
        } else {
            // Query "abc" with two tickets and canLoadMore true gives the horizontal row,
            // load-more, then two ticket rows.
            list.forEach { ticket ->
                result.add(MyTicketItem(query, ticket))
            }
        }

        return result
    }

    override fun buildUserItems(
        user: User,
        error: Throwable?,
        tickets: DriveMyTicketsWithPagination?
    ): ArrayList<ListItem> {
        val result = ArrayList<ListItem>()
        // An error takes precedence over any tickets that were also passed.
        if (error != null) {
            result.add(toErrorState(4100, error, true, errorMessageHandler))
            return result
        }
        // Null tickets means loading, so the five loading rows stand in.
        if (tickets == null) {
            result.addAll(loadingItems)
            return result
        }
        val ticketList = tickets.myTickets
        if (ticketList.isEmpty()) {
            // Activated users get the header plus the activated message, and others get only the
            // not-activated message with no header.
            if (user.info.isDriveActivated) {
                result.add(MyTicketsHeaderItem)
                result.add(emptyTicketsWhenActivated)
            } else {
                result.add(emptyTicketsWhenNotActivated)
            }
            return result
        }
        result.add(MyTicketsHeaderItem)
        // User ticket rows carry an empty query, unlike search rows.
        ticketList.forEach { ticket ->
            result.add(MyTicketItem("", ticket))
        }
        // The load-more row goes last, and only while more pages remain.
        if (!tickets.pagination.isLast) {
            result.add(LoadMiniItemDelegate)
        }
        return result
    }

    /**
     * Returns the same one-item list on every call.
     */
    override fun getPlaceholders(): List<ListItem> = placeholders
}
