/*
 * Draws a divider row whose four sides are switched on or off by flags that all default to true;
 * the inflated root fills both slots of a TwoViewBinding, which goes to a SpacingViewHolder.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.TwoViewBinding
import app.match.adapter.SpacingViewHolder
import adapter.BaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.view.ViewInflater
import com.welteza.app.kz.R

class ListDividerItemDelegate(
    val showTopDivider: Boolean = true,
    val showBottomDivider: Boolean = true,
    val showStartDivider: Boolean = true,
    val showEndDivider: Boolean = true,
) : BaseItem<ViewBinding>() {

    /**
     * Identity and content are the same test here: two dividers with equal flags are both the same
     * item and unchanged.
     */
    override fun areContentsEqual(otherItem: ListItem) = isSameItem(otherItem)

    /**
     * Every flag takes part, so a default divider and one with showTopDivider = false count as
     * different items, not as one item with new content.
     */
    override fun isSameItem(otherItem: ListItem): Boolean {
        if (otherItem !is ListDividerItemDelegate) return false
        return otherItem.showTopDivider == showTopDivider &&
                otherItem.showBottomDivider == showBottomDivider &&
                otherItem.showStartDivider == showStartDivider &&
                otherItem.showEndDivider == showEndDivider
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = ViewInflater.inflate(
            inflater, "inflater", parent, "parent", R.layout.item_list_divider, parent, false
        ) ?: throw NullPointerException("rootView")
        return TwoViewBinding(view, view)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return SpacingViewHolder(binding as TwoViewBinding)
    }
}
