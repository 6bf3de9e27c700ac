package app.topmatches

import androidx.recyclerview.widget.RecyclerView
import bindings.RecyclerBinding
import adapter.key
import app.main.items.MainBannersRectangleItem

/**
 * The root of the recycler layout is the RecyclerView; bind passes the payload item, if typed, to bindGroup.
 */
class SmallBannerListHolder(binding: RecyclerBinding) : BannerListHolder<MainBannersRectangleItem, RecyclerBinding>(
        binding,
        binding.root as RecyclerView
) {

    override fun bind(item: MainBannersRectangleItem, data: Any?, payloads: HashMap<Any, Any>) {
        val newItem = (payloads[item.key] as? MainBannersRectangleItem) ?: item
        bindGroup(newItem, data)
    }

}
