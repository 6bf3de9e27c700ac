/*
 * Describes a loading placeholder row that is keyed by loadId and drawn through a divider layout,
 * which an amount holder binds.
 */
package app.transactions.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ConstraintDividerBinding
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.transactions.view.AmountHolder
import androidx.viewbinding.ViewBinding
import com.welteza.app.model.UISpace

class TransactionLoadItem(
    val loadId: Int,
    val uiSpace: UISpace,
) : SimpleBaseItem() {

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is TransactionLoadItem) return false
        // Rows with the same loadId are treated as one position, even when their uiSpace differs.
        return otherItem.loadId == loadId
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is TransactionLoadItem) return false
        // Only uiSpace is compared here because areItemsTheSame has already matched loadId; a
        // change of spacing alone causes a rebind.
        return otherItem.uiSpace == uiSpace
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ConstraintDividerBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return AmountHolder(binding as ConstraintDividerBinding)
    }
}
