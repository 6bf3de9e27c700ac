/*
 * Describes one finished-transaction row in a diffing list. It is matched to its earlier version
 * by transaction id, redrawn when any constructor value differs, and shown by inflating a tinted
 * frame that a transaction holder then binds.
 */
package app.transactions.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.TintedFrameBinding
import app.drive.Transaction
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.transactions.view.TransactionItemHolder
import androidx.viewbinding.ViewBinding
import com.welteza.app.model.BetCurrency

data class FinishedTransactionItem(
    val isLast: Boolean,
    val betCurrency: BetCurrency,
    val transaction: Transaction,
    val isBalanceHidden: Boolean
) : SimpleBaseItem() {

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is FinishedTransactionItem) {
            return false
        }
        // Identity uses only the id, so an updated transaction with the same id still counts as
        // the same row.
        return otherItem.transaction.id == transaction.id
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is FinishedTransactionItem) {
            return false
        }
        // Data-class equality compares all four values, so toggling isLast or hiding the balance
        // also triggers a rebind.
        return otherItem == this
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return TintedFrameBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return TransactionItemHolder(binding as TintedFrameBinding)
    }
}
