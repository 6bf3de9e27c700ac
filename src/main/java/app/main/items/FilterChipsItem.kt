package app.main.items

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseListAdapter
import adapter.BaseSimpleViewHolder
import adapter.ItemKeys
import adapter.ListItem
import com.welteza.app.kz.R

/**
 * One row holding a horizontal strip of filter chips; the chips are items of their own, drawn by
 * a nested list that hands clicks to the same listener as the outer list.
 */
class FilterChipsItem(val items: List<ListItem>) : ListItem() {

    override val layoutRes: Int = R.layout.item_filter_chips

    override fun createViewHolder(view: View): BaseSimpleViewHolder<*> = FilterChipsViewHolder(view)

    /** There is one chip strip per list. */
    override fun areItemsTheSame(otherItem: ListItem): Boolean = otherItem is FilterChipsItem

    override fun areContentsTheSame(otherItem: ListItem): Boolean =
        otherItem is FilterChipsItem && otherItem.items == items

    class FilterChipsViewHolder(view: View) : BaseSimpleViewHolder<FilterChipsItem>(view) {

        private val recyclerView = view as RecyclerView
        private var adapter: BaseListAdapter? = null
        private var listener: Any? = null

        init {
            recyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        }

        override fun bind(item: FilterChipsItem, listener: Any?, payloads: HashMap<Any, Any>) {
            // The nested adapter is made again only when the listener changes.
            val current = adapter?.takeIf { this.listener === listener }
                ?: BaseListAdapter(listener).also {
                    adapter = it
                    this.listener = listener
                    recyclerView.adapter = it
                }
            val newItem = payloads[ItemKeys.key(item)] as? FilterChipsItem ?: item
            current.setItems(newItem.items)
        }
    }
}
