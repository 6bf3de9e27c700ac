package trafficentry

import adapter.AnyItemViewHolder
import adapter.BaseItem
import adapter.ListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemVntEntryBinding
import app.filter.IdFilter
import com.welteza.app.model.NetworkTrafficEntry

/**
 * One recorded request of a host on the network traffic step 2 screen. chosenMode is the screen's
 * selection when the row was built. On the search screen query is the searched text.
 */
data class TrafficEntry(
    val id: String,
    val url: String,
    val dateAndStatus: String,
    val exception: String,
    val type: String,
    val status: NetworkTrafficEntry.Status,
    val chosenMode: IdFilter,
    val query: String = "",
) : BaseItem<ItemVntEntryBinding>() {

    /** One row a request: a new status or selection redraws the row of the same id. */
    override fun areItemsTheSame(otherItem: ListItem): Boolean = otherItem is TrafficEntry && otherItem.id == id

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemVntEntryBinding =
        ItemVntEntryBinding.inflate(inflater, parent, false)

    override fun createViewHolder(binding: ItemVntEntryBinding): AnyItemViewHolder = TrafficEntryViewHolder(binding)
}
