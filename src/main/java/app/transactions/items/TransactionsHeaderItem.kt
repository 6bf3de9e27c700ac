/*
 * Describes the transactions header row, inflated from its own header layout and bound by a button
 * holder. Only the badge flag decides whether it is redrawn.
 */
package app.transactions.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.TransactionsHeaderBinding
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.transactions.view.ButtonHolder
import androidx.viewbinding.ViewBinding

class TransactionsHeaderItem(
    val showBadge: Boolean,
) : SimpleBaseItem() {

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is TransactionsHeaderItem) {
            return false
        }
        // Two headers differ in content only when one shows the badge and the other does not.
        return otherItem.showBadge == showBadge
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return TransactionsHeaderBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return ButtonHolder(binding as TransactionsHeaderBinding)
    }
}
