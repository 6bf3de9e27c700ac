/*
 * Defines how to build adapter rows from ticket search results or a user's paged tickets, each
 * with an optional error, plus a placeholder row list.
 */
package tickets

import com.welteza.app.model.User
import app.drive.DriveMyTicket
import app.drive.DriveMyTicketsWithPagination
import adapter.ListItem
interface FavouriteItemsSource {

    fun buildItems(
        query: String,
        error: Throwable?,
        list: List<DriveMyTicket>?,
        canLoadMore: Boolean
    ): ArrayList<ListItem>

    fun buildUserItems(
        user: User,
        error: Throwable?,
        tickets: DriveMyTicketsWithPagination?
    ): ArrayList<ListItem>

    fun getPlaceholders(): List<ListItem>
}
