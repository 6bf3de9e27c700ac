package app.dalvaza.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.HistoryEventBonusBinding
import app.dalvaza.adapter2.EventViewHolder
import com.welteza.app.model.BestExpressLeader
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class BestExpressEventItem(
    val event: BestExpressLeader.Item
) : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        HistoryEventBonusBinding.inflate(inflater, parent)

    /**
     * The cast holds only for bindings made by createBinding above.
     */
    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder =
        EventViewHolder(binding as HistoryEventBonusBinding)

    /**
     * Identity is event.id. The is check keeps a BestExpressEventViewItem with the same id from
     * matching this item.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return if (otherItem is BestExpressEventItem) {
            otherItem.event.id == event.id
        } else false
    }

    /**
     * Relies on equals of BestExpressLeader.Item, so any differing field rebinds the row.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return if (otherItem is BestExpressEventItem) {
            otherItem.event == event
        } else false
    }

}
