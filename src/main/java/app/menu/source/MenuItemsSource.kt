/*
 * Declares how menu rows are supplied: a list for the empty case, rows for a possibly null user,
 * and rows filtered by item and language.
 */
package app.menu.source

import com.welteza.app.model.Language
import com.welteza.app.model.MenuItem
import com.welteza.app.model.User
import adapter.ListItem
interface MenuItemsSource {
    val emptyMenuItems: List<ListItem>
    fun getMenuItems(forUser: User?): List<ListItem>
    fun filterMenuItems(menuItem: MenuItem, language: Language): List<ListItem>
}
