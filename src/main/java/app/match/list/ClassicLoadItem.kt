/*
 * Describes a loading placeholder row for the classic match list: it inflates
 * item_match_classic_load, binds the view as LinearDividerBinding and wraps it in
 * SimpleMatchInfoViewHolder, while the two comparison methods let the list tell load rows apart.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.kz.R
import app.binding.LinearDividerBinding
import app.match.adapter.SimpleMatchInfoViewHolder
import androidx.viewbinding.ViewBinding
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class ClassicLoadItem(
    val placeholderCount: Int,
    val shimmerEnabled: Boolean,
) : SimpleBaseItem() {

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is ClassicLoadItem) return false
        return otherItem.placeholderCount == placeholderCount
                && otherItem.shimmerEnabled == shimmerEnabled
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is ClassicLoadItem) return false
        // Only placeholderCount decides identity: two items with count 3, one with shimmer on and
        // one off, are the same item whose contents changed.
        return otherItem.placeholderCount == placeholderCount
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return LinearDividerBinding.bind(inflater.inflate(R.layout.item_match_classic_load, parent, false))
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return SimpleMatchInfoViewHolder(binding as LinearDividerBinding)
    }

}
