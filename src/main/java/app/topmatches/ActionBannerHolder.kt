/*
 * Binds a filter chip item to a chip view and forwards taps to the StatusListener from the bind
 * data, along with the item's action. A tap on the chip body calls onStatusHidden and a tap on its
 * right image calls onStatusShown, and both use the action stored by the latest bind.
 */
package app.topmatches

import app.binding.ItemFilterChipBinding
import app.common.util.setOnClickAction
import adapter.ItemViewHolder
import adapter.key
import app.main.items.FilterChipItem
import app.briremex.MainMatchesAction
import listeners.StatusListener

class ActionBannerHolder(
        binding: ItemFilterChipBinding
) : ItemViewHolder<FilterChipItem, ItemFilterChipBinding>(binding) {

    init {
        // Taps before the first bind do nothing, because selected and actionListener are still
        // null.
        binding.chip.setOnClickAction {
            selected?.let { actionListener?.onStatusHidden(it) }
        }
        binding.chip.rightImageView.setOnClickAction {
            selected?.let { actionListener?.onStatusShown(it) }
        }
    }

    private var selected: MainMatchesAction? = null
    private var actionListener: StatusListener? = null

    override fun bind(item: FilterChipItem, data: Any?, payloads: HashMap<Any, Any>) {
        // A typed item stored in the payloads under the item's key replaces the item itself.
        val newItem = (payloads[item.key] as? FilterChipItem) ?: item
        selected = newItem.action
        actionListener = data as? StatusListener
        binding.chip.setModel(newItem.model)
    }

}
