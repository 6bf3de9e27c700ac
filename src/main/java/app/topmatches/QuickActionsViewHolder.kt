/*
 * Hosts a nested list of quick-action items inside one row. The inner adapter calls back into this
 * holder through StatusListener, and each callback is passed on to the listener captured on the
 * latest bind. Before any bind, or when the payload is not a StatusListener, shown, hidden and
 * retry callbacks are dropped.
 */
package app.topmatches

import app.binding.ItemListBinding
import app.common.util.setNoOverScroll
import app.main.items.ListContainerItem
import app.briremex.MainMatchesAction
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import listeners.StatusListener
import adapter.BaseListAdapter
import adapter.ItemViewHolder
import adapter.key
class QuickActionsViewHolder(binding: ItemListBinding) :
    ItemViewHolder<ListContainerItem, ItemListBinding>(binding),
    StatusListener {

    /**
     * The adapter gets this holder as its StatusListener, so nested items report to it rather than
     * to the screen directly.
     */
    private val adapter = BaseListAdapter(this)

    private var listener: StatusListener? = null

    init {
        val linearLayoutManager = WrappedLinearLayoutManager(4)

        with(binding.recyclerView) {
            layoutManager = linearLayoutManager
            adapter = this@QuickActionsViewHolder.adapter

            setNoOverScroll()
        }
    }

    override fun bind(item: ListContainerItem, payload: Any?, payloads: HashMap<Any, Any>) {
        listener = payload as? StatusListener

        // The list comes from an updated item under this key in payloads when one exists,
        // otherwise from the bound item.
        val item2 = payloads[item.key()] as? ListContainerItem ?: item

        adapter.submitList(item2.list)
    }

    override fun onStatusShown(action: MainMatchesAction) {
        listener?.onStatusShown(action)
    }

    override fun onStatusHidden(action: MainMatchesAction) {
        listener?.onStatusHidden(action)
    }

    override fun onRetry() {
        listener?.onRetry()
    }
}
