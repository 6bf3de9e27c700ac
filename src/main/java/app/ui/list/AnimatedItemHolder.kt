/*
 * Binds a LottieItem to a row, showing the resource entry name of its animation id as text and
 * loading that same animation.
 */
package app.ui.list

import app.binding.LottieBinding
import app.common.util.ViewUtils
import app.common.util.getHolderContext
import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
import listitems.LottieItem

class AnimatedItemHolder(
    binding: LottieBinding
) : ItemViewHolder<LottieItem, LottieBinding>(binding) {

    override fun bind(
        listItem: ListItem,
        callback: Any?,
        payloads: HashMap<Any, Any>
    ) {
        var item = listItem as LottieItem

        // A payload under this item's key replaces it; a payload of another type is ignored.
        payloads[ItemKeys.key(item)]?.also {
            item = it as? LottieItem ?: item
        }

        ViewUtils.setText(
            binding.messageText,
            getHolderContext().resources.getResourceEntryName(item.animationId)
        )

        binding.animationView.setAnimation(item.animationId)
    }
}
