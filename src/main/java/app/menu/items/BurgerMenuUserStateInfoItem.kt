/*
 * Models an info row built from the user_state_info layout, bound as PlainLayoutBinding and shown
 * by a SettingsMenuViewHolder.
 */
package app.menu.items

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import androidx.viewbinding.ViewBinding
import app.binding.PlainLayoutBinding
import app.ui.notificationDelegates.SettingsMenuViewHolder
import com.welteza.app.kz.R
import com.welteza.app.model.User

data class BurgerMenuUserStateInfoItem(
    val user: User,
    val isNewYearEnabled: Boolean,
) : SimpleBaseItem() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        // Passing false uses parent only for layout params and leaves attaching the inflated view
        // to whoever receives the binding.
        return PlainLayoutBinding.bind(inflater.inflate(R.layout.user_state_info, parent, false))
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // Throws ClassCastException for any binding not made by createBinding.
        binding as PlainLayoutBinding

        return SettingsMenuViewHolder(binding)
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        // Every other instance of this type is the same row, whatever its user or flag.
        return otherItem is BurgerMenuUserStateInfoItem
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        // Compares user and isNewYearEnabled via data class equality. Another item type yields
        // false.
        return otherItem == this
    }
}
