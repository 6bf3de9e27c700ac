/*
 * Declares the live screen's page count and its callbacks for match clicks, sport show, hide,
 * removal and selection, and filter events.
 */
package app.live.contract

import app.drive.HistoryItem
import app.drive.Bet

interface LiveContract {

    val pageCount: Int

    fun onMatchClick(item: HistoryItem)
    fun showSport(item: HistoryItem)
    fun hideSport(item: HistoryItem)
    fun onSportRemoved(item: HistoryItem)
    fun onSportSelected(item: HistoryItem)

    fun onFilterEvent(ordinar: Bet.Ordinar2)
}
