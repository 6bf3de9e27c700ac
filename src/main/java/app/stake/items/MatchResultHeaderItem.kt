/*
 * A header row for match results, keyed by sportId, with a UISpace top margin that counts toward
 * content but not identity. Its layout root must be a single AppCompatTextView, which is passed to
 * DualTextBinding and shown by TitleViewHolder.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.binding.DualTextBinding
import app.stake.holder.TitleViewHolder
import com.welteza.app.kz.R
import com.welteza.app.model.UISpace
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem

class MatchResultHeaderItem(val sportId: Int, val topMargin: UISpace): SimpleBaseItem() {
    /**
     * Because topMargin is compared only here, a header for the same sport whose margin changes is
     * rebound in place rather than replaced.
     */
    override fun isContentSame(otherItem: ListItem): Boolean {
        return when (otherItem) {
            is MatchResultHeaderItem -> otherItem.sportId == sportId && otherItem.topMargin == topMargin
            else -> false
        }
    }

    override fun isItemSame(otherItem: ListItem): Boolean {
        return when (otherItem) {
            is MatchResultHeaderItem -> otherItem.sportId == sportId
            else -> false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_match_result_header, parent, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // Throws ClassCastException if the layout root is not an AppCompatTextView.
        val rootView = view as AppCompatTextView
        return DualTextBinding(rootView, rootView)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return TitleViewHolder(binding = binding as DualTextBinding)
    }
}
