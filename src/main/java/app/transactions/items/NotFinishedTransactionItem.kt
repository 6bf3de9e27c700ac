/*
 * Describes one not-finished transaction row. It is matched across updates by transaction id,
 * rebound when the transaction, currency or hidden-balance flag changes, and drawn from a card
 * layout that an actions holder binds.
 */
package app.transactions.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.CardTextsBinding
import app.drive.Transaction
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.transactions.view.TransactionActionsHolder
import androidx.viewbinding.ViewBinding
import com.welteza.app.model.BetCurrency

data class NotFinishedTransactionItem(
    val transaction: Transaction,
    val isBalanceHidden: Boolean,
    val betCurrency: BetCurrency,
) : SimpleBaseItem() {

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is NotFinishedTransactionItem) {
            return false
        }
        return transaction.id == otherItem.transaction.id
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is NotFinishedTransactionItem) {
            return false
        }
        return otherItem == this
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return CardTextsBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // The cast holds only for the binding that this item's createBinding returned; any other
        // binding type throws ClassCastException.
        return TransactionActionsHolder(binding as CardTextsBinding)
    }

    // Hashed and printed in transaction, currency, hidden-balance order.
    override fun hashCode(): Int {
        // Folds each value in with the factor 31. For example, transaction hash 1, currency hash 2
        // and isBalanceHidden true (Boolean hash 1231) give (1*31+2)*31+1231 = 2254.
        return (transaction.hashCode() * 31 + betCurrency.hashCode()) * 31 + isBalanceHidden.hashCode()
    }

    override fun toString(): String {
        return "NotFinishedTransactionItem(transaction=$transaction, betCurrency=$betCurrency, isBalanceHidden=$isBalanceHidden)"
    }
}
