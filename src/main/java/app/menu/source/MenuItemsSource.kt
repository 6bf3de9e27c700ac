package app.menu.source

import app.util.seq.EmptyList
import com.welteza.app.model.Language
import com.welteza.app.model.MenuItem
import com.welteza.app.model.User
import adapter.ListItem
/**
 * Accepts a null user, so implementations must still return a list when no user is given.
 */
interface MenuItemsSource {
    fun getItems(): EmptyList
    fun getItems(user: User?): List<ListItem>
    fun mapItem(menuItem: MenuItem, language: Language): EmptyList
}
