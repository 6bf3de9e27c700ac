/*
 * Shows an image pair whose icon, when tapped, asks the StatusListener from the bind data to
 * retry; bind stores only that listener and reads nothing from the item.
 */
package app.topmatches

import app.binding.ImagePairBinding
import app.common.util.setOnClickAction
import adapter.ItemViewHolder
import app.main.items.FilterResetItem
import listeners.StatusListener

class ClickableBannerHolder(
        binding: ImagePairBinding
) : ItemViewHolder<FilterResetItem, ImagePairBinding>(binding) {

    init {
        // Taps before a bind, or after a bind whose data is not a StatusListener, do nothing.
        binding.icon.setOnClickAction {
            listener?.onRetry()
        }
    }

    private var listener: StatusListener? = null

    override fun bind(item: FilterResetItem, data: Any?, payloads: HashMap<Any, Any>) {
        listener = data as? StatusListener
    }

}
