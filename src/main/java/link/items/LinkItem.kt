/*
 * List row for a LinkModel matched against a search query, shown through a ConstraintCardBinding
 * and LinkedNameViewHolder.
 */
package link.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemLinkBinding
import app.binding.ConstraintCardBinding
import app.search.LinkedNameViewHolder
import com.welteza.app.model.LinkModel
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem

class LinkItem(
    val query: String,
    val linkModel: LinkModel,
) : SimpleBaseItem() {

    override fun isContentSame(otherItem: ListItem): Boolean {
        if (otherItem !is LinkItem) return false
        // Content equality also compares query, so a new query with the same model rebinds the
        // row.
        return otherItem.linkModel == linkModel && otherItem.query == query
    }

    override fun isSameItem(otherItem: ListItem): Boolean {
        if (otherItem !is LinkItem) return false
        // Identity follows linkModel.id alone.
        return otherItem.linkModel.id == linkModel.id
    }

    override fun createViewHolder(inflater: LayoutInflater, group: ViewGroup): ViewBinding {
        return ItemLinkBinding.inflate(inflater, group, false).let {
            // Wraps the inflated views in ConstraintCardBinding so LinkedNameViewHolder can take
            // them.
            ConstraintCardBinding(it.root, it.iconImageView, it.arrowImageView, it.linkTextView, it.badgeContainer, it.nameTextView)
        }
    }

    override fun bindViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // The cast expects the binding made by createViewHolder above.
        return LinkedNameViewHolder(binding as ConstraintCardBinding)
    }
}
