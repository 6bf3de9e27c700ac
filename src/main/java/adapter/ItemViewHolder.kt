package adapter

import androidx.viewbinding.ViewBinding

/** Holder of a BaseItem row: it keeps the binding its item inflated. */
abstract class ItemViewHolder<T, VB : ViewBinding>(val binding: VB) : BaseSimpleViewHolder<T>(binding.root) {

    /** The item to draw: a changed row's new item from the payloads (under its key), else the bound one. */
    @Suppress("UNCHECKED_CAST")
    fun getRealItem(item: T, payloads: Map<*, *>): T = payloads[ItemKeys.key(item as Any)] as? T ?: item
}

/** ItemViewHolder of any item and binding, as BaseItem.createViewHolder returns it. */
typealias AnyItemViewHolder = ItemViewHolder<*, *>
