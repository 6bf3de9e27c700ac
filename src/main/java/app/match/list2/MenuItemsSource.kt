package app.match.list2

import java.util.ArrayList
import adapter.ListItem
import app.drive.Sport
/**
 * Supplies menu rows. buildItems marks the sport with id sportId among sports and returns a mutable list.
 */
interface MenuItemsSource {
    fun getItems(): List<ListItem>

    fun buildItems(sportId: Int, sports: List<Sport>): ArrayList<ListItem>
}
