/*
 * Binds the burger-menu row for a user who is not logged in. A `GuestHeader` draws the row, and
 * its navigation requests are forwarded to the view manager. The holder passes itself to the
 * header as the event target, and each bind replaces the forwarding listener. Taps therefore reach
 * the most recently bound manager, or nobody if that manager does not implement `NavCmdEvents`.
 */
package app.ui.notificationDelegates

import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import app.userheader.GuestHeader
import app.userheader.NavCmdEvents
import app.menu.items.BurgerMenuNotLoggedItem
import app.binding.LoginPromptBinding
import adapter.ItemKeys
import adapter.ItemViewHolder
class BurgerMenuViewHolder(
    binding: LoginPromptBinding
) : ItemViewHolder<BurgerMenuNotLoggedItem, LoginPromptBinding>(binding),
    NavCmdEvents {

    private var listener: NavCmdEvents? = null

    private val header = GuestHeader(Screen.BURGER_MENU, binding.root, this)

    override fun bind(item: BurgerMenuNotLoggedItem, viewManager: Any?, payload: HashMap<Any, Any>) {
        // A payload entry stored under the item's key overrides the item itself; otherwise the
        // passed item is used.
        val updatedItem = payload.get(ItemKeys.key(item)) as? BurgerMenuNotLoggedItem ?: item

        listener = viewManager as? NavCmdEvents

        header.bindUser(user = null, updatedItem.isNewYearEnabled)
    }

    override fun openNavCmd(ident: String?, navCmd: NavCmd) {
        listener?.openNavCmd(ident, navCmd)
    }
}
