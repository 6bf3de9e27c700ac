/*
 * Shows a MatchResultHeaderItem's sportId as a string resource in secondText. It also sets that
 * text's top margin from the item's topMargin, resolved to pixels through SpaceSizes.getPixelSize.
 */
package app.stake.holder

import adapter.ItemKeys
import adapter.ItemViewHolder
import app.binding.DualTextBinding
import app.common.util.ViewUtils
import app.common.util.holderContext
import app.stake.items.MatchResultHeaderItem
import app.ui.card.SpaceSizes

class TitleViewHolder(binding: DualTextBinding) : ItemViewHolder<MatchResultHeaderItem, DualTextBinding>(binding) {

    /**
     * Created on first use, so holderContext is read only once bind runs, and later binds reuse
     * the same SpaceSizes instance.
     */
    private val colorMapper by lazy { SpaceSizes(holderContext) }

    override fun bind(item: MatchResultHeaderItem, listener: Any?, payloads: HashMap<Any, Any>) {
        var newItem = item

        val key = ItemKeys.getKey(newItem)
        val payloadItem = payloads[key] as? MatchResultHeaderItem
        if (payloadItem != null) {
            newItem = payloadItem
        }

        binding.apply {
            ViewUtils.setTextRes(secondText, newItem.sportId)

            val newMargin = colorMapper.getPixelSize(newItem.topMargin)

            ViewUtils.setTopMargin(secondText, newMargin)
        }
    }
}
