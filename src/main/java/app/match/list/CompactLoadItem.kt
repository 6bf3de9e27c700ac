/*
 * Builds the loading placeholder row for the compact match layout. It mirrors the classic load
 * item but inflates item_match_compact_load, binds it as LinearDividerBinding and hands it to
 * SimpleMatchInfoViewHolder. Equality methods let diffing match placeholders.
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
class CompactLoadItem(
    val placeholderCount: Int,
    val shimmerEnabled: Boolean,
) : SimpleBaseItem() {

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is CompactLoadItem) return false
        return otherItem.placeholderCount == placeholderCount
                && otherItem.shimmerEnabled == shimmerEnabled
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is CompactLoadItem) return false
        // Identity ignores shimmerEnabled, so toggling shimmer on a row with count 5 keeps the
        // item and changes only its contents.
        return otherItem.placeholderCount == placeholderCount
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return LinearDividerBinding.bind(inflater.inflate(R.layout.item_match_compact_load, parent, false))
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // The cast holds because createBinding above always returns a LinearDividerBinding.
        return SimpleMatchInfoViewHolder(binding as LinearDividerBinding)
    }

}
