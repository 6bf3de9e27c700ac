package app.dalvaza.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.welteza.app.databinding.ItemDalvaZaLeaderEventBinding
import app.dalvaza.adapter2.BetResultViewHolder
import com.welteza.app.model.DalvaZaLeader
import adapter.SimpleBaseItem as BaseItem
import adapter.AnyItemViewHolder as ItemViewHolder
import adapter.ListItem
class DalvaZaEventViewItem(
    val event: DalvaZaLeader.Item
) : BaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemDalvaZaLeaderEventBinding.inflate(inflater, parent, false)

    /**
     * The cast holds only for bindings made by createBinding above.
     */
    override fun createViewHolder(binding: ViewBinding): ItemViewHolder =
        BetResultViewHolder(binding as ItemDalvaZaLeaderEventBinding)

    /**
     * Identity is event.id. The is check keeps a DalvaZaEventItem wrapping the same event from
     * ever matching this item.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return if (otherItem is DalvaZaEventViewItem) {
            otherItem.event.id == event.id
        } else false
    }

    /**
     * Relies on equals of DalvaZaLeader.Item, so any differing field rebinds the row.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return if (otherItem is DalvaZaEventViewItem) {
            otherItem.event == event
        } else false
    }

}
