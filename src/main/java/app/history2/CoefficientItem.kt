/*
 * A list item wrapping one coefficient; it inflates a bonus event binding and builds a view holder
 * around it.
 */
package app.history2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.HistoryEventBonusBinding
import app.drive.Coefficient
import app.ui.history.CoefficientViewHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import androidx.viewbinding.ViewBinding

class CoefficientItem(val coefficient: Coefficient) : SimpleBaseItem() {

    override fun hasSameContent(otherItem: ListItem): Boolean {
        return otherItem is CoefficientItem && otherItem.coefficient == coefficient
    }

    override fun isSameItem(otherItem: ListItem): Boolean {
        // Any two CoefficientItems count as the same item, and coefficient equality in
        // hasSameContent decides whether the row is rebound.
        return otherItem is CoefficientItem
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return HistoryEventBonusBinding.inflate(inflater, parent)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // The cast relies on the binding coming from createBinding; any other binding type throws
        // ClassCastException.
        return CoefficientViewHolder(binding as HistoryEventBonusBinding)
    }
}
