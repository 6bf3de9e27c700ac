/*
 * Binds the burger-menu balance header. The item's user, balance visibility, refresh state and
 * unread-notification badge are applied to a `BottomMenuView`. The holder is that view's listener
 * and forwards both navigation and balance-refresh requests to the view manager from the latest
 * bind. Both requests are dropped when the manager does not implement `BottomMenuViewListener`.
 */
package app.ui.notificationDelegates

import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import app.common.util.setIsVisible
import app.userheader.BottomMenuView
import app.userheader.BottomMenuView.BottomMenuViewListener
import app.menu.items.BurgerMenuUserStateBalanceItem
import app.binding.BalanceHeaderBinding
import adapter.ItemKeys
import adapter.ItemViewHolder
class UserMenuViewHolder(
    binding: BalanceHeaderBinding
) : ItemViewHolder<BurgerMenuUserStateBalanceItem, BalanceHeaderBinding>(binding),
    BottomMenuViewListener {

    private var listener: BottomMenuViewListener? = null

    private val header = BottomMenuView(Screen.BURGER_MENU, binding.root, this)

    override fun bind(item: BurgerMenuUserStateBalanceItem, viewManager: Any?, payload: HashMap<Any, Any>) {
        val updatedItem = payload.get(ItemKeys.key(item)) as? BurgerMenuUserStateBalanceItem ?: item

        listener = viewManager as? BottomMenuViewListener
        header.setUser(updatedItem.user, updatedItem.isBalanceHidden)
        // The refresh state is set after the user on every bind, so a reused holder never keeps
        // the previous item's state.
        header.setRefreshing(updatedItem.balanceIsRefreshing)
        header.notificationBadge.setIsVisible(updatedItem.hasUnreadNotifications)
    }

    override fun openNavCmd(ident: String?, navCmd: NavCmd) {
        listener?.openNavCmd(ident, navCmd)
    }

    override fun refreshBalance() {
        listener?.refreshBalance()
    }
}
