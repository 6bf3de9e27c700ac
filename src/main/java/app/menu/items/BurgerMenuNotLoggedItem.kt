/*
 * Models a prompt row that inflates the user_state_logout layout, binds it as LoginPromptBinding
 * and hands that binding to a BurgerMenuViewHolder.
 */
package app.menu.items

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import androidx.viewbinding.ViewBinding
import app.binding.LoginPromptBinding
import app.ui.notificationDelegates.BurgerMenuViewHolder
import com.welteza.app.kz.R

data class BurgerMenuNotLoggedItem(
    val isNewYearEnabled: Boolean,
) : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return LoginPromptBinding.bind(inflater.inflate(R.layout.user_state_logout, parent, false))
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // Throws ClassCastException unless the binding came from createBinding above.
        binding as LoginPromptBinding

        return BurgerMenuViewHolder(binding)
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        // Type is the only identity, so any two instances count as the same row, and only a change
        // in isNewYearEnabled makes their contents differ.
        return otherItem is BurgerMenuNotLoggedItem
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return (otherItem as? BurgerMenuNotLoggedItem)?.let { otherItem == this } ?: false
    }
}
