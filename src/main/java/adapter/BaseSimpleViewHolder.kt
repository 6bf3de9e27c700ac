package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The map a holder gets on bind: the new item under its key, and the item's change entries. */
typealias PayloadItems = HashMap<Any, Any>

/**
 * Holder of one row. BaseListAdapter calls bindPayloads for every bind (an empty map for a full
 * one, as the holders that read their item from the payloads expect); it ends in bind(ListItem, ...)
 * and then bind(T, ...) unless the holder overrides them. The listener is
 * the one given to the adapter. The release hooks (unbind, onRecycled, recycle, reset) are names
 * of one event, the row leaving the screen for reuse; each falls through to the next.
 */
abstract class BaseSimpleViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    open fun bind(item: T, listener: Any?, payloads: HashMap<Any, Any>) = Unit

    @Suppress("UNCHECKED_CAST")
    open fun bind(item: ListItem, listener: Any?, payloads: HashMap<Any, Any>) {
        bind(item as T, listener, payloads)
    }

    open fun bindPayloads(item: ListItem, listener: Any?, payloads: HashMap<Any, Any>) {
        bind(item, listener, payloads)
    }

    open fun unbind() = onRecycled()
    open fun onRecycled() = recycle()
    open fun recycle() = reset()
    open fun reset() = Unit

    open fun onAttached() = Unit
    open fun onDetached() = Unit
}
