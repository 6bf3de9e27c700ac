/*
 * Full-width list item wrapping a list of child items for a MatchListViewHolder. Any two
 * NestedListItems count as the same item, so a change shows up only as differing content, compared
 * element by element on the lists.
 */
package items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemListBinding
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.ui.matchList.MatchListViewHolder

class NestedListItem(
    list: ArrayList<ListItem>,
) : SimpleBaseItem() {

    /**
     * Exposes the given list read-only through List.
     */
    val items: List<ListItem> = list

    override val isFullWidth: Boolean
        get() = true

    override fun isContentSame(otherItem: ListItem): Boolean =
        (otherItem is NestedListItem)
            && otherItem.items == items

    override fun isItemSame(otherItem: ListItem): Boolean =
        otherItem is NestedListItem

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemListBinding.inflate(inflater, parent)

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder =
        MatchListViewHolder(binding as ItemListBinding)
}
