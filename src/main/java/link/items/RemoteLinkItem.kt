/*
 * List row for a remote link value with its number and search query, shown through a
 * TwoCardBinding and HighlightedTextViewHolder.
 */
package link.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemLinkRemoteBinding
import app.binding.TwoCardBinding
import app.search.HighlightedTextViewHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem

class RemoteLinkItem(
    val query: String,
    val number: Int,
    val linkValue: String,
) : SimpleBaseItem() {

    override fun isContentSame(otherItem: ListItem): Boolean {
        if (otherItem !is RemoteLinkItem) return false
        return otherItem.query == query &&
                otherItem.number == number &&
                otherItem.linkValue == linkValue
    }

    override fun isSameItem(otherItem: ListItem): Boolean {
        if (otherItem !is RemoteLinkItem) return false
        // Identity uses number only, so two items with number 5 and different linkValue count as
        // the same row with changed content.
        return otherItem.number == number
    }

    override fun createViewHolder(inflater: LayoutInflater, group: ViewGroup): ViewBinding {
        return ItemLinkRemoteBinding.inflate(inflater, group, false).let {
            // Adapts the inflated views to TwoCardBinding, which HighlightedTextViewHolder
            // expects.
            TwoCardBinding(it.valueTextView, it.numberTextView, it.root, it.rowLayout, it.detailsLayout)
        }
    }

    override fun bindViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // The cast works only with the binding from createViewHolder.
        return HighlightedTextViewHolder(binding as TwoCardBinding)
    }
}
