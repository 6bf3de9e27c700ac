/*
 * Gives the bar view of a divider item normalSpace padding on each side whose show flag is set and
 * zero on the others. A payload stored under the item's key replaces the item.
 */
package app.match.adapter

import app.binding.TwoViewBinding
import app.common.util.ViewUtils
import app.common.util.holderContext
import app.match.list.ListDividerItemDelegate
import adapter.ItemKeys
import adapter.PayloadItems
import adapter.ItemViewHolder
import adapter.ListItem
import com.welteza.app.kz.R

class SpacingViewHolder(binding: TwoViewBinding) : ItemViewHolder<ListDividerItemDelegate, TwoViewBinding>(binding) {

    private val spacingPx: Int by lazy {
        holderContext.resources.getDimensionPixelSize(R.dimen.normalSpace)
    }

    override fun bind(item: ListItem, actionHandler: Any?, payloadItems: PayloadItems) {
        item as ListDividerItemDelegate
        val currentItem = payloadItems[ItemKeys.key(item)] as? ListDividerItemDelegate ?: item

        // For example, with only showTopDivider set, top equals normalSpace and the other three
        // values are 0.
        val top = if (currentItem.showTopDivider) spacingPx else 0
        val bottom = if (currentItem.showBottomDivider) spacingPx else 0
        val start = if (currentItem.showStartDivider) spacingPx else 0
        val end = if (currentItem.showEndDivider) spacingPx else 0
        ViewUtils.setPaddings(binding.bar, bottom, top, start, end)
    }
}
