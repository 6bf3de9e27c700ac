/*
 * Declares a page of list items for a user, selected by limit and offset.
 */
package app.menu2

import adapter.ListItem
import com.welteza.app.model.User

interface ItemsProvider {
    fun getItemsPage(user: User, limit: Int, offset: Int): List<ListItem>
}
