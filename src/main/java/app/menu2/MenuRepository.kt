/*
 * Declares menu list sources: the menu flow, items for an optional user, and labels for a menu
 * item in a language.
 */
package app.menu2

import adapter.ListItem
import com.welteza.app.model.Language
import com.welteza.app.model.MenuItem
import com.welteza.app.model.User

interface MenuRepository {
    fun getMenuFlow(): List<ListItem>

    fun getMenuItems(user: User?): List<ListItem>

    fun getMenuItemLabel(lang: Language, item: MenuItem): List<ListItem>
}
