package privalor

import app.menu.source.MenuItemsSource
import app.menu2.ItemsProvider
import com.welteza.app.kz.R
import com.welteza.app.model.Language
import com.welteza.app.model.MenuItem
import com.welteza.app.model.User
import adapter.ListItem
class IdentMenuProvider(
    private val identMenuContentMapper: ItemsProvider
) : MenuItemsSource {

    //region Implementation

    override val emptyMenuItems: List<ListItem>
        get() = emptyList()

    /**
     * A null user always gets an empty menu.
     */
    override fun getMenuItems(forUser: User?): List<ListItem> {
        if (forUser == null) {
            return emptyList()
        }

        return identMenuContentMapper.getItemsPage(
            forUser,
            R.attr.grayC1,
            R.attr.backgroundColorIdentOtherMenuItem
        )
    }

    /**
     * Filtering is not supported. The result is always empty, whatever the item or language.
     */
    override fun filterMenuItems(menuItem: MenuItem, language: Language): List<ListItem> {
        // nothing to do here
        return emptyList()
    }

    //endregion

}
