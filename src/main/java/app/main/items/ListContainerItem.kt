/*
 * Wraps a whole list of ListItem values into one full-width row backed by ItemListBinding and
 * shown by QuickActionsViewHolder.
 */
package app.main.items

import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemListBinding
import app.topmatches.QuickActionsViewHolder
import androidx.viewbinding.ViewBinding

class ListContainerItem(
    val list: List<ListItem>
) : SimpleBaseItem() {

    override val isFullWidth = true

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemListBinding.inflate(inflater, parent)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return QuickActionsViewHolder(binding as ItemListBinding)
    }

    override fun isItemTheSame(otherItem: ListItem): Boolean {
        return otherItem is ListContainerItem
    }

    override fun isContentTheSame(otherItem: ListItem): Boolean {
        // Any ListContainerItem is the same item, but content matches only when both lists have
        // the same length and order and each pair of elements is equal under that element's own
        // equals.
        return otherItem is ListContainerItem && otherItem.list == list
    }
}
