/*
 * Binds the burger-menu header for a logged-in user. It passes the item's user and
 * `isNewYearEnabled` flag to a `LoggedInHeader`. The holder is the header's event target and
 * forwards its navigation requests to the view manager from the latest bind. Requests are dropped
 * when that manager does not implement `NavCmdEvents`.
 */
package app.ui.notificationDelegates

import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import app.userheader.LoggedInHeader
import app.userheader.NavCmdEvents
import app.menu.items.BurgerMenuUserStateInfoItem
import app.binding.PlainLayoutBinding
import adapter.ItemKeys
import adapter.ItemViewHolder
class SettingsMenuViewHolder(
    binding: PlainLayoutBinding
) : ItemViewHolder<BurgerMenuUserStateInfoItem, PlainLayoutBinding>(binding),
    NavCmdEvents {

    private var listener: NavCmdEvents? = null

    private val header = LoggedInHeader(Screen.BURGER_MENU, binding.root, this)

    override fun bind(item: BurgerMenuUserStateInfoItem, viewManager: Any?, payload: HashMap<Any, Any>) {
        val updatedItem = payload.get(ItemKeys.key(item)) as? BurgerMenuUserStateInfoItem ?: item

        listener = viewManager as? NavCmdEvents

        header.bindUser(updatedItem.user, updatedItem.isNewYearEnabled)
    }

    override fun openNavCmd(ident: String?, navCmd: NavCmd) {
        listener?.openNavCmd(ident, navCmd)
    }
}
