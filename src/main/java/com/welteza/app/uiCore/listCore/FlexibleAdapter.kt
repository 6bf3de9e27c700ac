/*
 * Shows a mixed list of FlexibleItem objects in a RecyclerView, where each item supplies its own
 * layout and view holder. The view type is the item's itemType, and a holder is built by the first
 * item in currentList that has that type. All binding goes through the payload overload of
 * onBindViewHolder. That overload merges every HashMap payload into one map and passes the item,
 * the shared callback and the map to the holder. Attach, detach and recycle events are forwarded
 * to the holder after the base class handles them.
 */
package com.welteza.app.uiCore.listCore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

open class FlexibleAdapter(
    private val callback: FlexibleCallback
) : ListAdapter<FlexibleItem, FlexibleViewHolder<*>>(FlexibleDiffUtilItemCallback()) {

    private var cachedInflater: LayoutInflater? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlexibleViewHolder<*> {
        val inflater = getCachedLayoutInflater(parent)
        // Items of one class share a type, so the first matching item's layoutResId and
        // createViewHolder are used for every row of that type.
        val item = getItemByViewType(viewType)
        val view = inflater.inflate(item.layoutResId, parent, false)
        return item.createViewHolder(view)
    }

    private fun getItemByViewType(viewType: Int): FlexibleItem {
        // Linear scan of the current list; if no item has this type, the placeholder
        // MockFlexibleItem is used instead of failing.
        return currentList.find { it.itemType == viewType } ?: MockFlexibleItem.INSTANCE
    }

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position yields type 0 instead of throwing.
        return currentList.getOrNull(position)?.itemType ?: 0
    }

    /**
     * The inflater comes from the first parent's context and is reused for every later row.
     */
    private fun getCachedLayoutInflater(viewGroup: ViewGroup): LayoutInflater = cachedInflater
        ?: LayoutInflater.from(viewGroup.context).also { cachedInflater = it }

    /**
     * RecyclerView calls the payload overload below, so this one stays empty and all binding
     * happens there.
     */
    override fun onBindViewHolder(holder: FlexibleViewHolder<*>, position: Int) = Unit

    /**
     * A full bind arrives with an empty payload list and reaches the holder as an empty map.
     * Payloads that are not HashMaps are dropped. When two payloads share a key, the later one
     * wins.
     */
    override fun onBindViewHolder(holder: FlexibleViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        getItem(position)?.let { item ->
            val payloadsMap = payloads.fold(HashMap<Any, Any>()) { payloadsMap, v ->
                (v as? HashMap<*, *>)?.let { payloadsMap.putAll(it as HashMap<Any, Any>) }
                payloadsMap
            }
            holder.prepareOnBindViewHolder(item, callback, payloadsMap)
        }
    }

    override fun onViewAttachedToWindow(holder: FlexibleViewHolder<*>) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: FlexibleViewHolder<*>) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }

    override fun onViewRecycled(holder: FlexibleViewHolder<*>) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }
}
