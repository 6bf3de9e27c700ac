package app.bottommenu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.model.MenuVersion
import databinding.ItemBtmMenuVersionBinding
import app.binding.ThreeTextBinding2
import app.match.list.BaseMenuVersionItem
import adapter.AnyItemViewHolder as ItemViewHolder
import adapter.ListItem
import app.menu.adapter.VersionViewHolder

class BtmMenuVersionItem(menuVersion: MenuVersion) : BaseMenuVersionItem<ThreeTextBinding2>(menuVersion) {

    /**
     * Content counts as the same only for another version row with an equal menuVersion.
     */
    override fun isContentSame(otherItem: ListItem): Boolean {
        if (otherItem !is BtmMenuVersionItem) return false
        return otherItem.menuVersion == menuVersion
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ThreeTextBinding2 =
        ItemBtmMenuVersionBinding.inflate(inflater, parent, false).let {
            ThreeTextBinding2(
                it.divider, it.firstTextView, it.secondTextView, it.thirdTextView, it.root,
                it.updateButton, it.versionButton, it.versionButtonDotView, it.versionLabelTextView
            )
        }

    /**
     * The holder takes the binding inflateBinding made.
     */
    override fun createViewHolder(binding: ThreeTextBinding2): ItemViewHolder {
        return VersionViewHolder(binding)
    }
}
