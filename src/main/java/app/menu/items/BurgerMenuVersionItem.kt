/*
 * Models the version row: it inflates a TextRowWithDividerBinding, shows it through a
 * VersionViewHolder, and takes menuVersion from its BaseMenuVersionItem parent, whose type
 * parameter lets both methods use the binding type directly with no cast.
 */
package app.menu.items

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.binding.TextRowWithDividerBinding
import app.match.list.BaseMenuVersionItem
import app.ui.notificationDelegates.VersionViewHolder
import com.welteza.app.model.MenuVersion

class BurgerMenuVersionItem(menuVersion: MenuVersion) : BaseMenuVersionItem<TextRowWithDividerBinding>(menuVersion) {
    override fun createViewHolder(binding: TextRowWithDividerBinding): AnyItemViewHolder {
        return VersionViewHolder(binding)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): TextRowWithDividerBinding {
        return TextRowWithDividerBinding.inflate(inflater, parent, false)
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        // This is not a data class, so contents are judged by menuVersion equality alone, and any
        // other item type yields false.
        return (otherItem as? BurgerMenuVersionItem)?.let { otherItem.menuVersion == menuVersion }
            ?: false
    }
}
