/*
 * Shows a MatchResultItem's text in firstText, and prefers a newer MatchResultItem if the payload
 * map holds one under the item's ItemKeys key.
 */
package app.stake.holder

import adapter.ItemKeys
import adapter.ItemViewHolder
import app.binding.MatchResultTextPairBinding
import app.common.util.ViewUtils
import app.stake.items.MatchResultItem

class HeaderViewHolder(binding: MatchResultTextPairBinding) : ItemViewHolder<MatchResultItem, MatchResultTextPairBinding>(binding) {
    override fun bind(item: MatchResultItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val newItem = item

        val key = ItemKeys.getKey(newItem)
        // If the payload entry is missing or has another type, the item passed to bind is used.
        val newItem2 = payloads[key] as? MatchResultItem ?: newItem

        ViewUtils.setTextOrNull(binding.firstText, newItem2.text)
    }
}
