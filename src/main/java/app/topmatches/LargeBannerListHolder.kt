package app.topmatches

import app.binding.RecyclerPairBinding2
import adapter.key
import androidx.viewbinding.ViewBinding
import app.main.items.MainBannersSquareItem as BannersSquareItem

/**
 * The root view is the strip's RecyclerView; group items go to bindGroup.
 */
class LargeBannerListHolder(binding: RecyclerPairBinding2) : BannerListHolder<BannersSquareItem, ViewBinding>(
        binding,
        binding.root
) {

    override fun bind(item: BannersSquareItem, data: Any?, payloads: HashMap<Any, Any>) {
        val newItem = (payloads[item.key] as? BannersSquareItem) ?: item
        bindGroup(newItem, data)
    }

}
