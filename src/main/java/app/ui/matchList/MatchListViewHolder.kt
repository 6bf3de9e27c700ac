/*
 * Shows a nested list inside one row through an inner BaseListAdapter. The holder implements
 * ScreenCallbacks itself and is handed to that adapter. Each callback is forwarded to the listener
 * saved by the latest bind. Events raised before a bind, or when the outer callbacks are not
 * ScreenCallbacks, are dropped.
 */
package app.ui.matchList

import qr.ScreenCallbacks
import app.binding.ItemListBinding
import app.common.util.getHolderContext
import app.common.util.setNoOverScroll
import video.VideoProvider
import adapter.BaseListAdapter
import adapter.ItemViewHolder
import adapter.ListItem
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import adapter.key
import java.util.HashMap
import app.drive.Match
import items.NestedListItem

class MatchListViewHolder(
    binding: ItemListBinding,
) : ItemViewHolder<NestedListItem, ItemListBinding>(binding), ScreenCallbacks {

    private var listener: ScreenCallbacks? = null

    /**
     * Built once per holder with this as its callbacks and then reused; each bind only swaps its
     * items.
     */
    private val adapter = BaseListAdapter(this)

    init {
        val context = getHolderContext()

        val layoutManager = WrappedLinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setNoOverScroll()
    }

    override fun onItemSelected(match: Match, checked: Boolean) {
        listener?.onItemSelected(match, checked)
    }

    override fun onProviderSelected(provider: VideoProvider) {
        listener?.onProviderSelected(provider)
    }

    override fun onDismiss() {
        listener?.onDismiss()
    }

    override fun onItemChecked(match: Match, checked: Boolean) {
        listener?.onItemChecked(match, checked)
    }

    override fun bind(item: ListItem, callbacks: Any?, payloads: HashMap<Any, Any>) {
        item as NestedListItem
        val boundItem = payloads[item.key] as? NestedListItem ?: item

        this.listener = callbacks as? ScreenCallbacks

        adapter.setItems(boundItem.items)
    }
}
