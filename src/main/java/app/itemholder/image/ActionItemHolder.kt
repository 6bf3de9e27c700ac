/*
 * List row that shows its content layout only while the item is selected and reports a click on
 * that layout to a ResultListener with a null result.
 */
package app.itemholder.image

import app.binding.TwoLayoutsBinding
import app.callbacks.ResultListener
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import adapter.ItemViewHolder
import adapter.ListItem
import adapter.key
import fenrinor.items.ShareBetNoGifItem

class ActionItemHolder(
    binding: TwoLayoutsBinding
) : ItemViewHolder<ShareBetNoGifItem, TwoLayoutsBinding>(binding) {

    private var listener: ResultListener? = null

    init {
        binding.contentLayout.setOnClickAction {
            listener?.onResult(null)
        }
    }

    override fun bind(item: ListItem, payload: Any?, payloads: HashMap<Any, Any>) {
        // A snapshot stored in payloads under the item's key takes precedence over the item
        // itself.
        val itemSnapshot = payloads[item.key] as? ShareBetNoGifItem
        // Throws ClassCastException if neither is a ShareBetNoGifItem.
        val shareBetItem = (itemSnapshot ?: item) as ShareBetNoGifItem
        // A payload of any other type clears the listener, so clicks are then ignored.
        listener = payload as? ResultListener

        ViewUtils.setVisible(binding.contentLayout, shareBetItem.selected)
    }
}
