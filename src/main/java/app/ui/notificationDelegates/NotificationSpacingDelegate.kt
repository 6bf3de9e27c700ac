/*
 * Binds a spacer row by setting the second frame's height to the pixel size of the item's height
 * dimension resource.
 */
package app.ui.notificationDelegates

import app.binding.TwoFrameBinding
import app.common.util.ViewUtils
import app.common.util.holderContext
import app.menu.items.SpacerItem
import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
class NotificationSpacingDelegate(
    binding: TwoFrameBinding
): ItemViewHolder<SpacerItem, TwoFrameBinding>(binding) {

    override fun bind(
        item: ListItem,
        viewMode: Any?,
        payloads: HashMap<Any, Any>
    ) {
        val typedItem = item as SpacerItem
        // A SpacerItem found in payloads under the item's key overrides the bound item; any other
        // value falls back to the bound item.
        val typedVhItem = payloads[ItemKeys.keyOf(item)] as? SpacerItem

        val displayedVhItem = typedVhItem ?: typedItem

        ViewUtils.setHeight(
            holderContext.resources.getDimensionPixelSize(
                displayedVhItem.heightResId
            ),
            binding.secondFrame
        )
    }
}
