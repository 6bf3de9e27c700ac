package app.menu2

import adapter.ListItem
import app.util.seq.d0_2
import com.welteza.app.model.Language
import com.welteza.app.model.MenuItem
import com.welteza.app.model.User

interface MenuRepository {
    val menuFlow: d0_2

    /**
     * Accepts a null user, so menu items can be built without an account.
     */
    fun getMenuItems(user: User?): List<ListItem>

    fun getMenuItemLabel(lang: Language, item: MenuItem): d0_2
}
