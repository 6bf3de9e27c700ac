package app.actions

import com.welteza.app.model.CheckClearHistoryEvent
import com.welteza.app.model.FavouriteMatchesAction

/**
 * Callbacks a favourites screen implements for actions, errors, progress and refresh.
 */
interface FavouriteMatchesView {
    fun showError(message: String)
    fun hideProgress()
    fun onFavouriteAction(action: FavouriteMatchesAction)
    fun onCheckClearHistory(event: CheckClearHistoryEvent)
    fun refresh()
}
