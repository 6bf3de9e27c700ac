package app.topmatches

import app.binding.DoubleListBinding
import adapter.key
import app.main.items.MainBannersSmallSquareItem as BannersSmallSquareItem

/**
 * Like the other strips, this one keeps its scroll position per group id across rebinds.
 */
class MediumBannerListHolder(binding: DoubleListBinding) : BannerListHolder<BannersSmallSquareItem, DoubleListBinding>(
        binding,
        binding.root
) {

    override fun bind(item: BannersSmallSquareItem, data: Any?, payloads: HashMap<Any, Any>) {
        val newItem = (payloads[item.key] as? BannersSmallSquareItem) ?: item
        bindGroup(newItem, data)
    }

}
