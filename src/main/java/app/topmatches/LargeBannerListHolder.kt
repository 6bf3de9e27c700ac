package app.topmatches

import app.binding.BannersSquareRecyclerPairBinding
import adapter.key
import androidx.viewbinding.ViewBinding
import app.main.items.MainBannersSquareItem as BannersSquareItem

/**
 * The root view is the strip's RecyclerView; group items go to bindGroup.
 */
class LargeBannerListHolder(binding: BannersSquareRecyclerPairBinding) : BannerListHolder<BannersSquareItem, ViewBinding>(
        binding,
        binding.root
) {

    override fun bind(item: BannersSquareItem, data: Any?, payloads: HashMap<Any, Any>) {
        val newItem = (payloads[item.key] as? BannersSquareItem) ?: item
        bindGroup(newItem, data)
    }

}
