/*
 * Shows a header and a horizontal list of favourite matches inside one row. The inner adapter gets
 * this holder as its callback, and the holder passes cancel and selection events to the listener
 * from the latest bind. Nested item clicks therefore reach the outer screen only after a bind that
 * supplied a ProviderActionListener. The header click is routed to the same onCancel path.
 */
package app.topmatches

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemMainFavouritesBinding
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction
import app.drive.Match
import app.main.items.MainFavouritesItem
import app.briremex.ViewIdHolder
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import listeners.ProviderActionListener
import adapter.ItemViewHolder
import adapter.key
class FavouritesViewHolder(binding: ItemMainFavouritesBinding) :
    ItemViewHolder<MainFavouritesItem, ItemMainFavouritesBinding>(binding),
    ProviderActionListener {

    private val adapter = ViewIdHolder(this)

    private var listener: ProviderActionListener? = null

    init {
        with(binding.recyclerView) {
            // With a fixed size, changes to the adapter's content do not make this list resize
            // itself.
            setHasFixedSize(true)
            val horizontalLayoutManager =
                WrappedLinearLayoutManager(RecyclerView.HORIZONTAL, false)
            layoutManager = horizontalLayoutManager
            adapter = this@FavouritesViewHolder.adapter

            setNoOverScroll()
        }

        binding.header.setTitle(R.string.favourites.toTextWrapper())
        // The listener is read when the click happens, so the listener from the latest bind is the
        // one called.
        binding.header.setOnClickAction { listener?.onCancel() }
    }

    override fun bind(item: MainFavouritesItem, payload: Any?, payloads: HashMap<Any, Any>) {
        listener = payload as? ProviderActionListener
        // An updated item under this item's key in payloads replaces the bound item for both the
        // list and the count.
        val newItem = (payloads[item.key()] as? MainFavouritesItem) ?: item

        adapter.submitList(newItem.items, null)
        // The header info is the item's size value turned into text, for example 3 shows as "3".
        binding.header.setInfo(newItem.size.toString().toTextWrapper())
    }

    override fun onCancel() {
        listener?.onCancel()
    }

    override fun onItemSelected(match: Match) {
        listener?.onItemSelected(match)
    }
}
