/*
 * A list row that shows a label and a value on one line. createBinding inflates the layout and
 * wraps its two text views and root in a OneLineTwoTextBinding. createViewHolder casts the binding
 * back to that type, so the two methods must stay in step. Both diff checks defer to equals, which
 * compares label and value.
 */
package lormetec

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemVntOneLineBinding
import app.binding.OneLineTwoTextBinding
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.listitems.TextItemViewHolder

class VntOneLineItem(val label: String, val value: String) : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // attachToParent is false, so the inflated view is left for the list to attach.
        return ItemVntOneLineBinding.inflate(inflater, parent, false).let { OneLineTwoTextBinding(it.labelTextView, it.valueTextView, it.root) }
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // Throws ClassCastException if the binding did not come from createBinding above.
        return TextItemViewHolder(binding as OneLineTwoTextBinding)
    }

    /**
     * Identity uses equals on both fields. A row whose value changes is therefore never matched as
     * the same item.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean = when {
        otherItem !is VntOneLineItem -> false
        else -> otherItem == this
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean = when {
        otherItem !is VntOneLineItem -> false
        else -> otherItem == this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VntOneLineItem) return false

        if (label != other.label) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Combines both fields with the multiplier 31, so rows that are equal always have equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "VntOneLineItem(label=$label, value=$value)"
    }
}
