/*
 * Renders a provider filter chip and turns taps into ScreenCallbacks events, using the item and
 * callbacks saved by the latest bind.
 */
package app.ui.matchList

import items.ProviderFilterItem
import qr.ScreenCallbacks
import app.binding.ItemFilterChipBinding
import adapter.ItemViewHolder
import adapter.ListItem
import adapter.key
import java.util.HashMap
import app.common.util.setOnClickAction

class MatchSectionViewHolder(
    binding: ItemFilterChipBinding
) : ItemViewHolder<ProviderFilterItem, ItemFilterChipBinding>(binding) {

    private var listener: ScreenCallbacks? = null
    private var boundItem: ProviderFilterItem? = null

    init {
        binding.chip.setOnClickAction {
            listener?.let { screenCallbacks ->
                boundItem?.let { item ->
                    if (item.model.selected) {
                        screenCallbacks.onDismiss()
                    } else {
                        screenCallbacks.onProviderSelected(item.provider)
                    }
                }
            }
        }

        // The chip's right image always dismisses, whatever the selection. It needs only the
        // listener, not a bound item.
        binding.chip.rightImageView.setOnClickAction {
            listener?.onDismiss()
        }
    }

    override fun bind(item: ListItem, callbacks: Any?, payloads: HashMap<Any, Any>) {
        item as ProviderFilterItem
        val boundItem = payloads[item.key] as? ProviderFilterItem ?: item

        this.boundItem = boundItem
        listener = callbacks as? ScreenCallbacks

        binding.chip.setModel(
            model = boundItem.model
        )
    }
}
