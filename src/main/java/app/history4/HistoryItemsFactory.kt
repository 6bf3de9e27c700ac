/*
 * Declares how the history list is produced: placeholder states for loading, error and empty,
 * mapping a fetched page to bet items, titling them, and appending a paging loader.
 */
package app.history4

import app.drive.HistoryPage
import app.drive.HistoryPageRequest
import adapter.AnyBaseItem
import adapter.ListItem
interface HistoryItemsFactory {

    fun loadingItems(): List<ListItem>
    fun errorItems(throwable: Throwable): List<ListItem>
    fun emptyItems(): List<ListItem>
    fun toHistoryItems(page: HistoryPage): ArrayList<AnyBaseItem>
    fun buildItemsWithTitle(historyType: HistoryPageRequest, existingHistories: ArrayList<AnyBaseItem>): List<ListItem>
    fun appendLoading(items: ArrayList<ListItem>): ArrayList<ListItem>

}
