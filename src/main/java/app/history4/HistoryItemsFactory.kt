package app.history4

import app.drive.HistoryPage
import app.drive.HistoryPageRequest
import adapter.AnyBaseItem as BaseItem
import adapter.ListItem
/**
 * Builds the bet history list rows for the loading, error, empty and loaded page states.
 */
interface HistoryItemsFactory {

    fun loadingItems(): List<ListItem>
    fun errorItems(throwable: Throwable): List<ListItem>
    fun emptyItems(): List<ListItem>
    fun toHistoryItems(page: HistoryPage): ArrayList<BaseItem>
    fun buildItemsWithTitle(historyType: HistoryPageRequest, existingHistories: ArrayList<BaseItem>): List<ListItem>
    fun appendLoading(items: ArrayList<ListItem>): ArrayList<ListItem>

}
