package app.topmatches

import app.binding.DoubleListBinding
import adapter.key
import androidx.viewbinding.ViewBinding
import app.main.items.MainBannersSmallSquareItem as BannersSmallSquareItem

/**
 * Like the other strips, this one keeps its scroll position per group id across rebinds.
 */
class MediumBannerListHolder(binding: DoubleListBinding) : BannerListHolder<BannersSmallSquareItem, ViewBinding>(
        binding,
        binding.topList
) {

    override fun bind(item: BannersSmallSquareItem, data: Any?, payloads: HashMap<Any, Any>) {
        val newItem = (payloads[item.key] as? BannersSmallSquareItem) ?: item
        bindGroup(newItem, data)
    }

}
