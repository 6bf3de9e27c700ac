package adapter

import androidx.viewbinding.ViewBinding

/** Holder of a BaseItem row: it keeps the binding its item inflated. */
abstract class ItemViewHolder<T, VB : ViewBinding>(val binding: VB) : BaseSimpleViewHolder<T>(binding.root)

/** ItemViewHolder of any item and binding, as BaseItem.createViewHolder returns it. */
typealias AnyItemViewHolder = ItemViewHolder<*, *>
