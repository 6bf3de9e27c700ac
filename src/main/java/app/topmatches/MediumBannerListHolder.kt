/*
 * Banner list holder that scrolls the binding's topList horizontally. Its bind prefers a typed
 * payload stored under the item's key and delegates to bindGroup for submitting the list and
 * restoring the scroll for each group.
 */
package app.topmatches

import app.binding.DoubleListBinding
import adapter.key
import androidx.viewbinding.ViewBinding
import app.main.items.MainBannersSmallSquareItem

class MediumBannerListHolder(binding: DoubleListBinding) : BannerListHolder<MainBannersSmallSquareItem, ViewBinding>(
        binding,
        binding.topList
) {

    override fun bind(item: MainBannersSmallSquareItem, data: Any?, payloads: HashMap<Any, Any>) {
        val newItem = (payloads[item.key] as? MainBannersSmallSquareItem) ?: item
        bindGroup(newItem, data)
    }

}
