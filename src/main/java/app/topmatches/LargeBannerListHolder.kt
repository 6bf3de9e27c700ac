/*
 * Banner list holder whose layout root is itself the RecyclerView. Its bind prefers a typed
 * payload stored under the item's key, then delegates to bindGroup, which restores the scroll for
 * each group id.
 */
package app.topmatches

import app.binding.BannersSquareRecyclerPairBinding
import adapter.key
import androidx.viewbinding.ViewBinding
import app.main.items.MainBannersSquareItem

class LargeBannerListHolder(binding: BannersSquareRecyclerPairBinding) : BannerListHolder<MainBannersSquareItem, ViewBinding>(
        binding,
        binding.root
) {

    override fun bind(item: MainBannersSquareItem, data: Any?, payloads: HashMap<Any, Any>) {
        val newItem = (payloads[item.key] as? MainBannersSquareItem) ?: item
        bindGroup(newItem, data)
    }

}
