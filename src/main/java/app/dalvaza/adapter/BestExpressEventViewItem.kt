package app.dalvaza.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.welteza.app.databinding.ItemBestExpressLeaderEventBinding
import app.dalvaza.adapter2.BetResultViewHolder
import com.welteza.app.model.BestExpressLeader
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class BestExpressEventViewItem(
    val event: BestExpressLeader.Item
) : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemBestExpressLeaderEventBinding.inflate(inflater, parent, false)

    /**
     * The cast holds only for bindings made by createBinding above.
     */
    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder =
        BetResultViewHolder(binding as ItemBestExpressLeaderEventBinding)

    /**
     * Identity is event.id. The is check keeps a BestExpressEventItem wrapping the same event from
     * ever matching this item.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return if (otherItem is BestExpressEventViewItem) {
            otherItem.event.id == event.id
        } else false
    }

    /**
     * Relies on equals of BestExpressLeader.Item, so any differing field rebinds the row.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return if (otherItem is BestExpressEventViewItem) {
            otherItem.event == event
        } else false
    }

}
