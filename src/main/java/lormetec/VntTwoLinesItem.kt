/*
 * A list row that shows two lines of text. createBinding wraps the inflated line views and root in
 * a TextPairBinding, and createViewHolder casts the binding back to that type. Both diff checks
 * defer to equals on line1 and line2, so any text change makes the row count as a new item.
 */
package lormetec

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemVntTwoLinesBinding
import app.binding.TextPairBinding
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.listitems.TextPairViewHolder

class VntTwoLinesItem(val line1: String, val line2: String) : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // The views are passed as line1, line2, root, in the order TextPairBinding takes them.
        return ItemVntTwoLinesBinding.inflate(inflater, parent, false).let { TextPairBinding(it.line1TextView, it.line2TextView, it.root) }
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // Throws ClassCastException unless the binding came from createBinding.
        return TextPairViewHolder(binding as TextPairBinding)
    }

    /**
     * Matches only when both lines are equal. Changing either line means the row is not matched as
     * the same item.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean = when {
        otherItem !is VntTwoLinesItem -> false
        else -> otherItem == this
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean = when {
        otherItem !is VntTwoLinesItem -> false
        else -> otherItem == this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VntTwoLinesItem) return false

        if (line1 != other.line1) return false
        if (line2 != other.line2) return false

        return true
    }

    /**
     * Hash built from line1 and then line2 with multiplier 31, in keeping with equals.
     */
    override fun hashCode(): Int {
        var result = line1.hashCode()
        result = 31 * result + line2.hashCode()
        return result
    }

    override fun toString(): String {
        return "VntTwoLinesItem(line1=$line1, line2=$line2)"
    }
}
