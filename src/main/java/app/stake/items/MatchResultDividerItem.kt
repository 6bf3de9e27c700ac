/*
 * A divider row between match results, keyed by sportId. Its inflated layout is wrapped whole in a
 * SingleViewHolderBinding and shown through a LoadingViewHolder.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.SingleViewHolderBinding
import app.stake.holder.LoadingViewHolder
import com.welteza.app.kz.R
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem

class MatchResultDividerItem(val sportId: Int): SimpleBaseItem() {
    /**
     * Identity and content both depend only on sportId, so dividers for the same sport are treated
     * as unchanged and never rebound.
     */
    override fun isContentSame(otherItem: ListItem): Boolean {
        return when (otherItem) {
            is MatchResultDividerItem -> otherItem.sportId == sportId
            else -> false
        }
    }

    override fun isItemSame(otherItem: ListItem): Boolean {
        return when (otherItem) {
            is MatchResultDividerItem -> otherItem.sportId == sportId
            else -> false
        }
    }


    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val rootView = inflater.inflate(R.layout.item_match_result_divider, parent, false)
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        // No child view is looked up; the whole inflated root is the binding's only content.
        return SingleViewHolderBinding(rootView)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return LoadingViewHolder(binding as SingleViewHolderBinding)
    }
}
