/*
 * Describes one search-query row for a list adapter. The query text and divider settings drive
 * diffing, and the row is drawn by inflating a LabeledItemBinding held by a SettingsItemHolder.
 */
package app.search.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.LabeledItemBinding
import androidx.viewbinding.ViewBinding
import app.settings.items.SettingsItemHolder
import adapter.SimpleBaseItem
import adapter.ItemViewHolder
import adapter.ListItem
import com.welteza.app.model.UISpace

class SearchQueryItemDelegate(
    val searchQuery: String,
    val hasBottomDivider: Boolean,
    val bottomDividerUISpace: UISpace
) : SimpleBaseItem() {

    /**
     * Content matches only when the query text and both divider fields are equal, so a divider
     * change alone makes the content differ.
     */
    override fun isContentSame(otherItem: ListItem): Boolean {
        return otherItem is SearchQueryItemDelegate
            && otherItem.searchQuery == searchQuery
            && otherItem.hasBottomDivider == hasBottomDivider
            && otherItem.bottomDividerUISpace == bottomDividerUISpace
    }

    /**
     * Identity rests on the query text alone, so two rows with the same query count as the same
     * item even when their dividers differ.
     */
    override fun isItemSame(otherItem: ListItem): Boolean {
        return otherItem is SearchQueryItemDelegate
            && otherItem.searchQuery == searchQuery
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LabeledItemBinding {
        return LabeledItemBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): ItemViewHolder<SearchQueryItemDelegate, LabeledItemBinding> {
        // The cast relies on the binding having been made by createBinding above.
        return SettingsItemHolder(binding as LabeledItemBinding)
    }
}
