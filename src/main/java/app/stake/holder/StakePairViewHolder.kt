/*
 * Shows the two labels of a StakeDoubleType2HeaderItem in the title and subtitle texts, using a
 * newer item from the payload map when one is stored under the item's key.
 */
package app.stake.holder

import adapter.ItemKeys
import adapter.ItemViewHolder
import app.binding.ItemStakeDoubleType2HeaderBinding
import app.common.util.ViewUtils
import app.stake.items.StakeDoubleType2HeaderItem

class StakePairViewHolder(binding: ItemStakeDoubleType2HeaderBinding) :
    ItemViewHolder<StakeDoubleType2HeaderItem, ItemStakeDoubleType2HeaderBinding>(binding) {

    init {
        // This is set once at construction, and bind never changes the divider's enabled state.
        ViewUtils.setEnabled(binding.divider, false)
    }

    override fun bind(item: StakeDoubleType2HeaderItem, listener: Any?, payloads: HashMap<Any, Any>) {
        var newItem = item

        val key = ItemKeys.getKey(newItem)
        val payloadItem = payloads[key] as? StakeDoubleType2HeaderItem
        if (payloadItem != null) {
            newItem = payloadItem
        }

        binding.apply {
            ViewUtils.setTextOrNull(titleText, newItem.label1)
            ViewUtils.setTextOrNull(subtitleText, newItem.label2)
        }
    }
}
