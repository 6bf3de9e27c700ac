/*
 * A Flow that merges an array of source flows into one menu item list through MenuBuilder. With
 * combine, nothing is emitted until every source has emitted once. After that, a new value from
 * any source rebuilds the whole menu. Values are read by position, so the array must keep a fixed
 * order and hold at least 13 flows. Each rebuild also updates the view model's refreshEnabled as a
 * side effect.
 */
package app.mainflow

import app.menu2.MenuBuilder
import adapter.ListItem
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.Language
import com.welteza.app.model.MessagesCountState
import com.welteza.app.model.Resource
import com.welteza.app.model.User
import com.welteza.app.model.getNotReadCount
import com.welteza.app.remote.model.UpdateSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

internal class MainStateCombineFlow(
    private val flows: Array<Flow<Any?>>,
    private val viewModel: MainWithBurgerMenuViewModel,
    private val mapper: MenuBuilder
) : Flow<List<ListItem>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<List<ListItem>>) {
        combine(*flows) { values ->
            val user = values[0] as? User
            val favoritesMatches = values[2] as FavouriteMatches

            // Refresh is enabled only when slot 0 holds a User; a null or any other type disables
            // it.
            viewModel.refreshEnabled.value = user != null

            val hasUnreadChatMessages = (values[4] as Boolean)
            val chatName = values[5] as String?
            val messagesCountState = values[6] as MessagesCountState
            val unreadChatMsgCount = messagesCountState.getNotReadCount()
            val hasUnreadMessages = unreadChatMsgCount > 0
            val hasAnyTicket = values[7] as Boolean
            // When the Resource holds no data, the ticket count falls back to 0.
            val ticketCount = (values[8] as Resource<Int>).data ?: 0
            val hasInCash = values[9] as Boolean
            val uiLanguage = values[10] as Language
            val appSettings = values[12] as UpdateSettings

            // Only Success adds to the count; Error and Loading both count as 0. A Success with 4
            // entries gives 4.
            val favoritesCount: Int = when (favoritesMatches) {
                is FavouriteMatches.Error, is FavouriteMatches.Loading -> 0
                is FavouriteMatches.Success -> favoritesMatches.entries.size
            }

            val hasETicket = values[1] as Boolean
            val hasCasino = values[11] as Boolean

            // Arguments are positional, so this order must match the parameter order of buildMenu.
            mapper.buildMenu(
                user,
                uiLanguage,
                hasAnyTicket,
                appSettings,
                hasInCash,
                ticketCount,
                hasCasino,
                chatName,
                hasUnreadChatMessages,
                favoritesCount,
                hasUnreadMessages,
                hasETicket,
            )
        }.collect(collector)
    }
}
