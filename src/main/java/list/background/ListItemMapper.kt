/*
 * Contract for turning one HistoryItem into adapter rows.
 */
package list.background

import app.drive.HistoryItem
import adapter.ListItem

interface ListItemMapper {

    fun createListItems(item: HistoryItem): ArrayList<ListItem>
}
