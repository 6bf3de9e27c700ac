package menu2

import adapter.ListItem
import app.menu2.ItemsProvider
import com.welteza.app.model.User
import com.welteza.app.model.toFlexibleItem
import com.welteza.app.model.toUserProblemsBundle

class IdentMenuContentMapper : ItemsProvider {

    /**
     * Returns at most one item: the user's ident menu info as a flexible item, or an empty list
     * when there is none.
     */
    override fun getItemsPage(user: User, contentColorResId: Int, backgroundColorResId: Int): List<ListItem> = user
        .toUserProblemsBundle()
        .identMenuItemInfo
        ?.let {
            it.toFlexibleItem(contentColorResId, backgroundColorResId)
        }
        ?.let { listOf(it) }
        ?: emptyList()
}
