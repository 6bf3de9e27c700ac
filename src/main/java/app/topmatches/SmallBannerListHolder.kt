package app.topmatches

import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoRecyclerBinding
import adapter.key
import app.main.items.MainBannersRectangleItem

/**
 * The root of the recycler layout is the RecyclerView; bind passes the payload item, if typed, to bindGroup.
 */
class SmallBannerListHolder(binding: TwoRecyclerBinding) : BannerListHolder<MainBannersRectangleItem, TwoRecyclerBinding>(
        binding,
        binding.root
) {

    override fun bind(item: MainBannersRectangleItem, data: Any?, payloads: HashMap<Any, Any>) {
        val newItem = (payloads[item.key] as? MainBannersRectangleItem) ?: item
        bindGroup(newItem, data)
    }

}
