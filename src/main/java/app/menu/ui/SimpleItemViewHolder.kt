/*
 * Binds a row with no text, whose tap asks the bound NavCmdEvents to open the item's navigation
 * command. The listener set at construction reads the latest bound fields, so it ignores taps
 * before bind.
 */
package app.menu.ui

import app.binding.SimpleItemBinding
import app.common.util.setOnClickAction
import app.userheader.NavCmdEvents
import menuitems.SimpleItem
import adapter.ItemKeys
import adapter.ItemViewHolder
import java.util.HashMap

class SimpleItemViewHolder(binding: SimpleItemBinding) :
    ItemViewHolder<SimpleItem, SimpleItemBinding>(binding) {
    private var item: SimpleItem? = null
    private var callback: NavCmdEvents? = null

    init {
        binding.container.setOnClickAction {
            callback?.let { callback ->
                item?.let { item ->
                    callback.openNavCmd(null, item.navCmd)
                }
            }
        }
    }

    override fun bind(item: SimpleItem, callbacks: Any?, payloads: HashMap<Any, Any>) {
        // A matching payload under the item's key takes precedence over the passed item.
        var it = item
        (payloads[ItemKeys.payloadKey(it)] as? SimpleItem)?.let { changed ->
            it = changed
        }
        this.callback = callbacks as? NavCmdEvents
        this.item = it
    }
}
