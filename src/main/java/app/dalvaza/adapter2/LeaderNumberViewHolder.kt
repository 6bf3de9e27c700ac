/*
 * Shows the divider only while the bound LoadingItem reports loading, preferring a same-typed
 * payload stored under the item's key.
 */
package app.dalvaza.adapter2

import com.welteza.app.databinding.ItemBestExpressLoadBinding
import app.dalvaza.adapter.LoadingItem
import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
import app.common.util.setVisible

class LeaderNumberViewHolder(
    binding: ItemBestExpressLoadBinding
): ItemViewHolder<LoadingItem, ItemBestExpressLoadBinding>(binding) {

    override fun bind(listItem: ListItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val item = listItem as LoadingItem

        val payload = payloads[ItemKeys.key(item)] as? LoadingItem ?: item

        binding.divider.setVisible(payload.loading)
    }
}
