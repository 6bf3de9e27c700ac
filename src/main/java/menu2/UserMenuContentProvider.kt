/*
 * A MenuRepository that supplies only the top menu block. For a signed-in user it asks
 * ItemsProvider for a page of items with two fixed color resources. For a null user, for the flow
 * section and for any item label it returns empty lists.
 */
package menu2

import adapter.ListItem
import app.menu2.ItemsProvider
import app.menu2.MenuRepository
import com.welteza.app.kz.R
import com.welteza.app.model.Language
import com.welteza.app.model.MenuItem
import com.welteza.app.model.User

class UserMenuContentProvider(
    private val identMenuContentMapper: ItemsProvider
) : MenuRepository {
    override fun getMenuFlow(): List<ListItem> = emptyList()

    override fun getMenuItems(user: User?): List<ListItem> = user
        ?.let { identMenuContentMapper.getItemsPage(it, R.color.grayC1Dark, R.color.baseWhite) }
        ?: emptyList()

    override fun getMenuItemLabel(language: Language, menuItem: MenuItem): List<ListItem> = emptyList()
}
