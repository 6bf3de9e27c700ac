package app.bottommenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.welteza.app.model.MenuVersion
import databinding.ItemBtmMenuVersionBinding
import app.match.list.BaseMenuVersionItem
import adapter.AnyItemViewHolder as ItemViewHolder
import adapter.ListItem
import app.menu.adapter.VersionViewHolder

class BtmMenuVersionItem(menuVersion: MenuVersion) : BaseMenuVersionItem(menuVersion) {

    /**
     * Content counts as the same only for another version row with an equal menuVersion.
     */
    override fun isContentSame(otherItem: ListItem): Boolean {
        if (otherItem !is BtmMenuVersionItem) return false
        return otherItem.menuVersion == menuVersion
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemBtmMenuVersionBinding.inflate(inflater, parent, false)

    /**
     * The cast holds only for the binding returned by inflateBinding.
     */
    override fun createViewHolder(binding: ViewBinding): ItemViewHolder {
        return VersionViewHolder(binding as ItemBtmMenuVersionBinding)
    }
}
