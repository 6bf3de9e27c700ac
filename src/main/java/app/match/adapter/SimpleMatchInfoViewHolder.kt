/*
 * Binds a compact loading row. A CompactLoadItem in payloads under the item's key takes precedence
 * over the bound item, and the divider is shown only while that item's shimmerEnabled flag is
 * true.
 */
package app.match.adapter

import app.binding.LinearDividerBinding
import app.common.util.setVisible
import app.match.list.CompactLoadItem
import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
import java.util.HashMap

class SimpleMatchInfoViewHolder(binding: LinearDividerBinding) :
    ItemViewHolder<CompactLoadItem, LinearDividerBinding>(binding) {

    override fun bind(
        item: ListItem,
        callbacks: Any?,
        payloads: HashMap<Any, Any>,
    ) {
        item as CompactLoadItem
        val payloadItem = payloads[ItemKeys.key(item)] as? CompactLoadItem
        val actualItem = payloadItem ?: item
        binding.run {
            divider.setVisible(actualItem.shimmerEnabled)
        }
    }
}
