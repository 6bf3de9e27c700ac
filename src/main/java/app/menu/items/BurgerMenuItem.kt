/*
 * Models one menu entry row that inflates an IconTextBinding2 view, wraps it in a
 * MenuItemViewHolder, and compares itself with other rows. createViewHolder casts the binding that
 * createBinding made, so both methods must keep the same binding type.
 */
package app.menu.items

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import androidx.viewbinding.ViewBinding
import app.binding.IconTextBinding2
import app.ui.notificationDelegates.MenuItemViewHolder
import com.welteza.app.model.Language
import com.welteza.app.model.MenuItem

data class BurgerMenuItem(
    val count: Int,
    val language: Language,
    val menuItem: MenuItem,
    val dotVisible: Boolean,
    val isSelected: Boolean,
) : SimpleBaseItem() {

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // Throws ClassCastException if it is given any binding other than the one createBinding
        // makes.
        binding as IconTextBinding2
        return MenuItemViewHolder(binding)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return IconTextBinding2.inflate(inflater, parent, false)
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        // Identity rests on menuItem.key alone, so a count going from 3 to 4 under the same key is
        // the same row whose contents then differ.
        return (otherItem as? BurgerMenuItem)?.let { it.menuItem.key == menuItem.key } ?: false
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return (otherItem as? BurgerMenuItem)?.let { otherItem == this } ?: false
    }
}
