/*
 * Builds a loading placeholder row for a diffed list. Two placeholders with the same
 * placeholderCount are the same row, but their content differs if animated differs. The binding is
 * built by hand from the inflated root and its divider, and the view holder needs exactly that
 * binding type.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import android.widget.LinearLayout
import app.binding.ModernMatchLoadingDividerBinding
import com.welteza.app.kz.R
import app.match.adapter.FooterViewHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class ModernMatchLoadingItem(
    val placeholderCount: Int,
    val animated: Boolean
) : SimpleBaseItem() {

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return if (otherItem !is ModernMatchLoadingItem) {
            false
        } else otherItem.placeholderCount == placeholderCount
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return if (otherItem !is ModernMatchLoadingItem) {
            false
        } else otherItem.placeholderCount == placeholderCount && otherItem.animated == animated
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        val root = inflater.inflate(R.layout.item_match_modern_load, parent, false) as LinearLayout
        return ModernMatchLoadingDividerBinding(root, root.findViewById(R.id.divider))
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // This cast holds because this item's createBinding returns only
        // ModernMatchLoadingDividerBinding.
        return FooterViewHolder(binding as ModernMatchLoadingDividerBinding)
    }
}
