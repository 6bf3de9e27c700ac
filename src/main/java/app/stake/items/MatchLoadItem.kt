/*
 * A loading placeholder row keyed by sportId. It inflates item_match_load, whose root must be a
 * ShimmerFrameLayout, and hands the resulting ShimmerPlaceholderBinding to a
 * PlaceholderViewHolder.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout
import app.binding.ShimmerPlaceholderBinding
import app.stake.holder.PlaceholderViewHolder
import com.welteza.app.kz.R
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem

class MatchLoadItem(val sportId: Int): SimpleBaseItem() {
    /**
     * Identity and content both depend only on sportId, so two placeholders for the same sport are
     * never rebound against each other.
     */
    override fun isContentSame(otherItem: ListItem): Boolean {
        return when (otherItem) {
            is MatchLoadItem -> otherItem.sportId == sportId
            else -> false
        }
    }

    override fun isItemSame(otherItem: ListItem): Boolean {
        return when (otherItem) {
            is MatchLoadItem -> otherItem.sportId == sportId
            else -> false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val rootView = inflater.inflate(R.layout.item_match_load, parent, false)
        // The cast runs before the child check, so a root of any other type fails with
        // ClassCastException before view_2 is looked up.
        val layout = rootView as ShimmerFrameLayout
        // view_2 is checked only for presence; the binding keeps just the root, so this check is
        // what makes a layout without that child fail here.
        if (rootView.findViewById<View>(R.id.view_2) == null) {
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_2))
        }
        val shimmerPlaceholderBinding = ShimmerPlaceholderBinding(layout)
        return shimmerPlaceholderBinding
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return PlaceholderViewHolder(binding as ShimmerPlaceholderBinding)
    }
}
