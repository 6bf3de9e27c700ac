/*
 * Shows a shimmering loading placeholder parameterised by a count. Since isShimmerEnabled and
 * isAnimated are true on every instance, both comparisons reduce to the count, so a placeholder
 * for 3 rows and one for 5 are different items rather than one updated item. createBinding needs
 * an inner_view child and pairs it with the ShimmerFrameLayout root for SpacedItemHolder.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import app.binding.ListSimpleLoadShimmerBinding
import app.match.adapter.SpacedItemHolder
import adapter.BaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.view.ViewInflater
import com.facebook.shimmer.ShimmerFrameLayout
import com.welteza.app.kz.R

class ListSimpleLoadItemDelegate(
    val count: Int,
) : BaseItem<ViewBinding>() {

    /**
     * These two hold the same value on every instance, so their checks in areContentsEqual never
     * differ.
     */
    val isShimmerEnabled = true
    val isAnimated = true

    override fun areContentsEqual(otherItem: ListItem): Boolean {
        if (otherItem !is ListSimpleLoadItemDelegate) return false
        return otherItem.count == count &&
                otherItem.isShimmerEnabled == isShimmerEnabled &&
                otherItem.isAnimated == isAnimated
    }

    override fun isSameItem(otherItem: ListItem): Boolean {
        if (otherItem !is ListSimpleLoadItemDelegate) return false
        return otherItem.count == count
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = ViewInflater.inflate(
            inflater, "inflater", parent, "parent", R.layout.item_list_simple_load, parent, false
        )
        val innerView = ViewBindings.findChildViewById<View>(view, R.id.inner_view)
        if (innerView == null) {
            val resourceName = view.resources.getResourceName(R.id.inner_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Throws ClassCastException when the root of item_list_simple_load is not a
        // ShimmerFrameLayout; the inner_view check above runs first.
        val layout = view as ShimmerFrameLayout
        return ListSimpleLoadShimmerBinding(innerView, layout)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return SpacedItemHolder(binding as ListSimpleLoadShimmerBinding)
    }
}
