/*
 * A list item for the all-categories chip. It tells list diffing when two such chips are the same
 * entry or hold the same content, and it builds a CategoryTagBinding for a ChipViewHolder.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.CategoryTagBinding
import app.stake.holder.ChipViewHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem

data class AllCategoriesTagItem(
    val sportId: Int,
    val selected: Boolean) : SimpleBaseItem() {
    /**
     * Only the selected flag is compared, so a change in sportId alone never counts as a content
     * change.
     */
    override fun isContentSame(otherItem: ListItem): Boolean {
        return when(otherItem) {
            is AllCategoriesTagItem -> otherItem.selected == selected
            else -> false
        }
    }

    /**
     * Any two AllCategoriesTagItem instances count as the same entry, whatever their sportId or
     * selection.
     */
    override fun isItemSame(otherItem: ListItem): Boolean {
        return when(otherItem) {
            is AllCategoriesTagItem -> true
            else -> false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return CategoryTagBinding.inflate(inflater, parent)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return ChipViewHolder(binding as CategoryTagBinding)
    }
}
