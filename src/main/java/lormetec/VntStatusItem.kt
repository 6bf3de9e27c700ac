/*
 * A list row that pairs a method name with a status badge. createBinding wraps the inflated root,
 * method text and status view in a ConstraintTextDividerBinding, the type that createViewHolder
 * casts to. Item identity rests on equals over method and status. Content equality needs only a
 * matching type.
 */
package lormetec

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemVntStatusBinding
import app.binding.ConstraintTextDividerBinding
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.listitems.StatusBadgeViewHolder
import com.welteza.app.model.NetworkTrafficEntry

class VntStatusItem(
    val method: String,
    val status: NetworkTrafficEntry.Status,
) : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // The order root, method text, status view must match what ConstraintTextDividerBinding
        // expects.
        return ItemVntStatusBinding.inflate(inflater, parent, false).let { ConstraintTextDividerBinding(it.root, it.methodTextView, it.statusView) }
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // Throws ClassCastException for any binding not produced by createBinding.
        return StatusBadgeViewHolder(binding as ConstraintTextDividerBinding)
    }

    /**
     * Two rows are the same item only when both method and status are equal. A status change
     * therefore counts as a different item.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean = when (otherItem) {
        !is VntStatusItem -> false
        else -> (otherItem == this)
    }

    /**
     * Returns true for any VntStatusItem. After areItemsTheSame has matched, method and status are
     * already equal, so the type check is enough.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean = otherItem is VntStatusItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VntStatusItem) return false

        if (method != other.method) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Mixes method and status in the same way as equals, so equal rows hash alike.
     */
    override fun hashCode(): Int {
        var result = method.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "VntStatusItem(method=$method, status=$status)"
    }
}
