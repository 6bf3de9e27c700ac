package fenrinor.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.TwoLayoutsBinding
import app.itemholder.image.ActionItemHolder
import adapter.SimpleBaseItem as BaseItem
import adapter.AnyItemViewHolder as ItemViewHolder
import adapter.ListItem
class ShareBetNoGifItem(
    val selected: Boolean,
) : BaseItem() {

    /**
     * Only contents are compared here, so identity comes from BaseItem; toggling selected rebinds
     * the row.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return otherItem is ShareBetNoGifItem && otherItem.selected == selected
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return TwoLayoutsBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): ItemViewHolder {
        return ActionItemHolder(binding as TwoLayoutsBinding)
    }
}
