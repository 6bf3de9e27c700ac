package app.actions

import com.welteza.app.model.CheckClearHistoryEvent
import com.welteza.app.model.QuareNixAction

/**
 * Callbacks a favourites screen implements for actions, errors, progress and refresh.
 */
interface QuareNixView {
    fun showError(message: String)
    fun hideProgress()
    fun onFavouriteAction(action: QuareNixAction)
    fun onCheckClearHistory(event: CheckClearHistoryEvent)
    fun refresh()
}
