/*
 * Binds the empty-tickets row by setting its text from the item's string resource id. A
 * MyTicketsEmptyItem payload stored under the item's key is preferred over the item itself.
 */
package viewholders

import app.binding.TextBinding
import app.common.util.ViewUtils
import app.mytickets.items.MyTicketsEmptyItem
import adapter.getKey
import adapter.ItemViewHolder
import adapter.ListItem
import java.util.HashMap

class TextViewHolder(binding: TextBinding): ItemViewHolder<MyTicketsEmptyItem, TextBinding>(binding) {
    override fun bind(item: ListItem, nextItem: Any?, payloads: HashMap<Any, Any>) {
        val emptyItemEmptyItem = payloads[getKey(item)] as? MyTicketsEmptyItem ?: item as MyTicketsEmptyItem
        ViewUtils.setTextRes(binding.text, emptyItemEmptyItem.rowId)
    }
}
