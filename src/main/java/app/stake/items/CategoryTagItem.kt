/*
 * A selectable chip for one CategoryTag. It shares the CategoryTagBinding layout with the
 * all-categories chip but is shown by a CategoryStakesViewHolder, and its rows are identified by
 * tag name.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.CategoryTagBinding
import app.stake.holder.CategoryStakesViewHolder
import adminapi.model.CategoryTag
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem

data class CategoryTagItem(
    val selected: Boolean,
    val categoryTag: CategoryTag
): SimpleBaseItem() {
    /**
     * Content differs when the selection changes or when the tag fails data equality, so any
     * change in a tag field triggers a rebind.
     */
    override fun isContentSame(otherItem: ListItem): Boolean {
        return when(otherItem) {
            is CategoryTagItem -> otherItem.selected == selected && otherItem.categoryTag == categoryTag
            else -> false
        }
    }

    override fun isItemSame(otherItem: ListItem): Boolean {
        // Two tags with equal names count as one entry even if their other fields differ;
        // isContentSame then reports that difference.
        return when(otherItem) {
            is CategoryTagItem -> otherItem.categoryTag.name == categoryTag.name
            else -> false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return CategoryTagBinding.inflate(inflater, parent)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return CategoryStakesViewHolder(binding = binding as CategoryTagBinding)
    }
}
