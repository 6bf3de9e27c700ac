/*
 * Hosts a horizontal list of banners inside one row. It feeds the group's items to a ViewIdHolder
 * adapter and relays that adapter's banner clicks to the listener from the bind data. Each group's
 * horizontal scroll offset is kept in the adapter's idsByName map, keyed by group id, so a holder
 * rebound to another group restores that group's position.
 */
package app.topmatches

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.common.util.getHolderContext
import app.common.util.setNoOverScroll
import adapter.ItemViewHolder
import app.main.items.ItemGroup
import app.briremex.ViewIdHolder
import app.ui.callbacks2.BannerListener
import com.welteza.app.model.Banner
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager

abstract class BannerListHolder<Item : ItemGroup<VB>, VB : ViewBinding>(
        binding: VB,
        val recycler: RecyclerView,
) : ItemViewHolder<Item, VB>(binding), BannerListener {

    /**
     * The holder passes itself as the BannerListener, so inner clicks go through onBannerClicked
     * below.
     */
    private val adapter = ViewIdHolder(this)

    init {
        recycler.adapter = adapter
        getHolderContext()
        recycler.layoutManager = WrappedLinearLayoutManager(RecyclerView.HORIZONTAL, false)
        recycler.setNoOverScroll()
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Each scroll event records the current offset under the bound group's id, and
                // nothing is recorded before the first bind.
                item?.id?.let { adapter.idsByName[it] = recyclerView.computeHorizontalScrollOffset() }
            }
        })
    }

    private var item: ItemGroup<VB>? = null

    fun bindGroup(item: ItemGroup<VB>, data: Any?) {
        val previousId = this.item?.id
        val id = item.id
        this.item = item
        this.listener = data as? BannerListener
        adapter.submitList(item.items, null)
        // The offset is restored only when the id changes, so rebinding the same group keeps its
        // current scroll, and an id not seen before starts at 0. The scroll is applied now and
        // again later through recycler.post.
        if (previousId != id) {
            val newScrollX = adapter.idsByName[id] ?: 0
            recycler.scrollTo(newScrollX, 0)
            recycler.post(ScrollToPositionTask(this, newScrollX))
        }
    }

    private var listener: BannerListener? = null

    override fun onBannerClicked(banner: Banner) {
        listener?.onBannerClicked(banner)
    }
}
