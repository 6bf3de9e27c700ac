package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a list of ListItems. New lists are diffed against the shown one (same row by
 * areItemsTheSame, redrawn unless areContentsTheSame); a changed row is bound again with a
 * payload map holding the new item under its key plus the item's getChangePayload entries.
 * Each row's view type comes from its item (layout or item class); the holder is made by the
 * first current item of that type. The listener reaches every holder's bind.
 */
open class BaseListAdapter(
    private val listener: Any?
) : RecyclerView.Adapter<BaseSimpleViewHolder<*>>() {

    val differ = AsyncListDiffer(this, ListItemCallback())

    private val itemsByViewType = HashMap<Int, ListItem>()

    val currentList: List<ListItem>
        get() = differ.currentList

    var items: List<ListItem>
        get() = differ.currentList
        @JvmName("assignItems") set(value) = submitList(value)

    @JvmOverloads
    fun submitList(list: List<ListItem>?, commitCallback: Runnable? = null) {
        differ.submitList(list, commitCallback)
    }

    fun setItems(list: List<ListItem>?) = submitList(list)
    fun submitItems(list: List<ListItem>?) = submitList(list)
    fun updateItems(list: List<ListItem>?) = submitList(list)
    fun changeItems(list: List<ListItem>?) = submitList(list)
    fun submitList2(list: List<ListItem>?) = submitList(list)
    fun submit(list: List<ListItem>?) = submitList(list)

    fun getItem(position: Int): ListItem = differ.currentList[position]

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val viewType = item.viewType
        itemsByViewType[viewType] = item
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSimpleViewHolder<*> {
        val item = differ.currentList.firstOrNull { it.viewType == viewType }
            ?: itemsByViewType[viewType]
            ?: throw IllegalStateException("no item of view type $viewType")
        return item.newViewHolder(LayoutInflater.from(parent.context), parent)
    }

    override fun onBindViewHolder(holder: BaseSimpleViewHolder<*>, position: Int) {
        holder.bindPayloads(getItem(position), listener, HashMap())
    }

    override fun onBindViewHolder(holder: BaseSimpleViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        val payloadMap = HashMap<Any, Any>()
        payloads.forEach { payload ->
            if (payload is Map<*, *>) {
                payload.forEach { (key, value) -> if (key != null && value != null) payloadMap[key] = value }
            } else {
                payloadMap[ItemKeys.key(payload)] = payload
            }
        }
        holder.bindPayloads(getItem(position), listener, payloadMap)
    }

    override fun onViewRecycled(holder: BaseSimpleViewHolder<*>) {
        super.onViewRecycled(holder)
        holder.unbind()
    }

    override fun onViewAttachedToWindow(holder: BaseSimpleViewHolder<*>) {
        super.onViewAttachedToWindow(holder)
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: BaseSimpleViewHolder<*>) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }
}

/** Diffs ListItems: by areItemsTheSame, areContentsTheSame, and the payload the holders read. */
class ListItemCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
        oldItem === newItem || oldItem.areItemsTheSame(newItem)

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
        oldItem === newItem || oldItem.areContentsTheSame(newItem)

    /** The new item under its key, then the old item's change entries towards the new one. */
    override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any {
        val payload = HashMap<Any, Any>()
        payload[ItemKeys.key(newItem)] = newItem
        oldItem.getChangePayload(newItem)?.forEach { (key, value) ->
            if (key != null && value != null) payload[key] = value
        }
        return payload
    }
}
