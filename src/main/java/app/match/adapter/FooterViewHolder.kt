/*
 * Binds a loading-footer row. A ModernMatchLoadingItem found in payloads under the item's key wins
 * over the bound item, and the divider is shown only while that item's animated flag is set.
 */
package app.match.adapter

import app.binding.ModernMatchLoadingDividerBinding
import app.common.util.setVisible
import app.match.list.ModernMatchLoadingItem
import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
import java.util.HashMap

class FooterViewHolder(
    binding: ModernMatchLoadingDividerBinding,
) : ItemViewHolder<ModernMatchLoadingItem, ModernMatchLoadingDividerBinding>(binding) {

    override fun bind(item: ListItem, callbacks: Any?, payloads: HashMap<Any, Any>) {
        item as ModernMatchLoadingItem
        val itemKey = ItemKeys.key(item)
        // A payload of another type casts to null, so the bound item is used instead.
        val castPayload = payloads[itemKey] as? ModernMatchLoadingItem
        val actualItem = castPayload ?: item
        binding.run {
            divider.setVisible(actualItem.animated)
        }
    }
}
