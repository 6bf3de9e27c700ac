package app.match.list2

import java.util.ArrayList
import adapter.ListItem
/**
 * Supplies menu rows. buildItems takes a position and raw items and returns a mutable list.
 */
interface MenuItemsSource {
    fun getItems(): List<ListItem>

    fun buildItems(position: Int, items: List<Any>): ArrayList<Any>
}
