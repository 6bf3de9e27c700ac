/*
 * Wraps a whole list of not-finished entries as a single row, which a list holder draws inside a
 * two-list layout.
 */
package app.transactions.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.TwoCustomListBinding
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.transactions.view.TransactionsListHolder
import androidx.viewbinding.ViewBinding

class NotFinishedTransactionsItem(
    list: ArrayList<ListItem>
) : SimpleBaseItem() {

    val items: List<ListItem> = list

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is NotFinishedTransactionsItem) {
            return false
        }
        // Any two instances count as the same row, so a new instance updates the old position
        // rather than being treated as a new row.
        return true
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is NotFinishedTransactionsItem) {
            return false
        }
        // List equality compares the elements in order using their own equals, so a reordered or
        // changed entry triggers a rebind.
        return otherItem.items == items
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return TwoCustomListBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return TransactionsListHolder(binding as TwoCustomListBinding)
    }
}
