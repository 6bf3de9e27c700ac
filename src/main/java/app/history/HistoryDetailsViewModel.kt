/*
 * Holds the list items for one history item. It turns a tapped match into an analytics report and
 * navigation to that match, and tags both with the history screen.
 */
package app.history

import androidx.lifecycle.MutableLiveData
import app.analytics.events.MatchClickEvent
import app.callbacks3.UserEventListener
import app.ui.base3.BaseViewModel
import com.welteza.app.model.Screen
import com.welteza.app.model.addProperty
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.model.toMatchChain
import app.drive.Bet
import app.drive.HistoryItem
import list.background.ListItemMapper

class HistoryDetailsViewModel(
    historyEventsContentMapper: ListItemMapper,
    private val appReport: UserEventListener,
    private val historyItem: HistoryItem,
) : BaseViewModel() {

    /**
     * The items are built once, when the view model is created from the history item.
     */
    val eventsLiveData = MutableLiveData(historyEventsContentMapper.createListItems(historyItem))

    fun handleEvent(event: Bet.MatchEvent) {
        val match = event.match
        appReport.report(MatchClickEvent(match, SCREEN, null, null))
        // Only the copy used for navigation is marked unchecked. The report uses the match as it
        // was received.
        val uncheckedMatch = match.addProperty("is_unchecked_match_type" to true)
        navigate(MatchNavCmd(uncheckedMatch, match.id, SCREEN, historyItem.toMatchChain()))
    }

    companion object {

        val SCREEN = Screen.HISTORY
    }
}
