/*
 * Models a header row holding user and balance state: it inflates the user_state_balance layout,
 * binds it as BalanceHeaderBinding and passes that binding to a UserMenuViewHolder.
 */
package app.menu.items

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import androidx.viewbinding.ViewBinding
import app.binding.BalanceHeaderBinding
import app.ui.notificationDelegates.UserMenuViewHolder
import com.welteza.app.kz.R
import com.welteza.app.model.User

data class BurgerMenuUserStateBalanceItem(
    val user: User,
    val isBalanceHidden: Boolean,
    val isNewYearEnabled: Boolean,
    val balanceIsRefreshing: Boolean,
    val hasUnreadNotifications: Boolean,
) : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return BalanceHeaderBinding.bind(inflater.inflate(R.layout.user_state_balance, parent, false))
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // Throws ClassCastException unless the binding came from createBinding.
        binding as BalanceHeaderBinding

        return UserMenuViewHolder(binding)
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        // Type alone gives identity, so flipping isBalanceHidden or balanceIsRefreshing keeps the
        // same row but makes areContentsTheSame false, through data class equality over all five
        // fields.
        return otherItem is BurgerMenuUserStateBalanceItem
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return (otherItem as? BurgerMenuUserStateBalanceItem)?.let { this == otherItem } ?: false
    }
}
