/*
 * Shows one line of text as a list item: it inflates item_match_result, wraps the root text view
 * in a binding and hands that binding to a HeaderViewHolder. Two items count as the same item, and
 * as having unchanged content, only when their text strings are equal.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.binding.MatchResultTextPairBinding
import app.stake.holder.HeaderViewHolder
import com.welteza.app.kz.R
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import androidx.viewbinding.ViewBinding

class MatchResultItem(val text: String) : SimpleBaseItem() {

    override fun isSameItem(otherItem: ListItem): Boolean = otherItem is MatchResultItem && otherItem.text == text
    override fun isSameContent(otherItem: ListItem): Boolean = otherItem is MatchResultItem && otherItem.text == text

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_match_result, parent, false)
        if (view == null) throw NullPointerException("rootView")
        // The layout's root must be an AppCompatTextView, or this cast fails with
        // ClassCastException.
        val textView = view as AppCompatTextView

        return MatchResultTextPairBinding(textView, textView)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder = HeaderViewHolder(binding as MatchResultTextPairBinding)
}
