/*
 * A list row for picking no gif: it inflates a two-layout binding, binds it with an
 * ActionItemHolder, and uses its selected flag to decide when the list rebinds it.
 */
package fenrinor.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.TwoLayoutsBinding
import app.itemholder.image.ActionItemHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class ShareBetNoGifItem(
    val selected: Boolean,
) : SimpleBaseItem() {

    /**
     * Only contents are compared here, so identity comes from SimpleBaseItem; toggling selected rebinds
     * the row.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return otherItem is ShareBetNoGifItem && otherItem.selected == selected
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return TwoLayoutsBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // The cast relies on the binding coming from this item's inflateBinding; a binding of any
        // other type throws ClassCastException.
        return ActionItemHolder(binding as TwoLayoutsBinding)
    }
}
