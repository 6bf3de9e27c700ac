/*
 * Binds a loading placeholder row. The only work is setting the shimmer layout's top and bottom
 * margins from the item's spacing, converted to pixels. An item found in payloads under the passed
 * item's key takes precedence over it.
 */
package app.match.adapter

import app.binding.BannerLoadBinding
import app.ui.card.SpaceSizes
import app.match.list.BannerLoadItem
import adapter.ItemKeys
import adapter.ItemViewHolder
import app.common.util.holderContext
import java.util.HashMap
import app.common.util.setBottomMargin
import app.common.util.setTopMargin

class ShimmerViewHolder(binding: BannerLoadBinding) :
    ItemViewHolder<BannerLoadItem, BannerLoadBinding>(binding) {

    /**
     * Lazy, so holderContext is read only on the first bind.
     */
    private val formatter = lazy {
        SpaceSizes(holderContext)
    }

    override fun bind(
        item: BannerLoadItem,
        bindActions: Any?,
        payloads: HashMap<Any, Any>
    ) {
        val item = payloads[ItemKeys.key(item)] as? BannerLoadItem ?: item

        binding.shimmerLayout.setTopMargin(formatter.value.getPixelSize(item.topUISpace))
        binding.shimmerLayout.setBottomMargin(formatter.value.getPixelSize(item.bottomUISpace))
    }
}
