/*
 * Describes the version row of the bottom menu for the diffing list adapter. inflateBinding
 * inflates the version layout and repacks its views into a MenuVersionThreeTextBinding, which
 * createViewHolder then passes to VersionViewHolder.
 */
package app.bottommenu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.model.MenuVersion
import databinding.ItemBtmMenuVersionBinding
import app.binding.MenuVersionThreeTextBinding
import app.match.list.BaseMenuVersionItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.menu.adapter.VersionViewHolder

class BtmMenuVersionItem(menuVersion: MenuVersion) : BaseMenuVersionItem<MenuVersionThreeTextBinding>(menuVersion) {

    /**
     * Content counts as unchanged only when the other item is also a BtmMenuVersionItem holding an
     * equal menuVersion; any other item type compares as changed.
     */
    override fun isContentSame(otherItem: ListItem): Boolean {
        if (otherItem !is BtmMenuVersionItem) return false
        return otherItem.menuVersion == menuVersion
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): MenuVersionThreeTextBinding =
        ItemBtmMenuVersionBinding.inflate(inflater, parent, false).let {
            MenuVersionThreeTextBinding(
                it.divider, it.firstTextView, it.secondTextView, it.thirdTextView, it.root,
                it.updateButton, it.versionButton, it.versionButtonDotView, it.versionLabelTextView
            )
        }

    /**
     * The holder takes the binding inflateBinding made.
     */
    override fun createViewHolder(binding: MenuVersionThreeTextBinding): AnyItemViewHolder {
        return VersionViewHolder(binding)
    }
}
