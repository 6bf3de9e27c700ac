/*
 * Builds the date-separator row. The inflated layout is a lone text view, used as both the binding
 * root and its text view. Rows match only by equal timestamp values.
 */
package app.livechat.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.binding.DateBinding
import app.livechat.adapter.ChatDateSeparatorViewHolder
import com.welteza.app.kz.R
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class DateItem(val timestamp: Long) : SimpleBaseItem() {

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is DateItem) return false

        // Two separators with the same Long timestamp are the same row. Any difference, even
        // within one day, makes them distinct.
        return otherItem.timestamp == timestamp
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is DateItem) return false

        return otherItem.timestamp == timestamp
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // Requires the layout root to be an AppCompatTextView.
        val itemView = inflater.inflate(R.layout.item_lc_date, parent, false) as AppCompatTextView

        return DateBinding(
            itemView,
            itemView
        )
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return ChatDateSeparatorViewHolder(binding = binding as DateBinding)
    }
}
