package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A row drawn from a view binding: the item inflates the binding and wraps it in its holder.
 * Its view type is its class, so every item class has one kind of row.
 * createBinding and createViewHolder have older spellings; each falls through to the next.
 */
abstract class BaseItem<VB : ViewBinding> : ListItem() {

    open fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB = inflateBinding(inflater, parent)
    open fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): VB = createViewBinding(inflater, parent)
    open fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB = inflate(inflater, parent)
    open fun inflate(inflater: LayoutInflater, parent: ViewGroup): VB = createViewHolder(inflater, parent)
    open fun createViewHolder(inflater: LayoutInflater, group: ViewGroup): VB =
        throw IllegalStateException("${javaClass.name} creates no binding")

    open fun createViewHolder(binding: VB): ItemViewHolder<*, *> = createHolder(binding)
    open fun createHolder(binding: VB): ItemViewHolder<*, *> = createBindingViewHolder(binding)
    open fun createBindingViewHolder(binding: VB): ItemViewHolder<*, *> = bindViewHolder(binding)
    open fun bindViewHolder(binding: VB): ItemViewHolder<*, *> =
        throw IllegalStateException("${javaClass.name} creates no view holder")

    override val viewType: Int
        get() = ViewTypes.of(this::class)

    override fun newViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseSimpleViewHolder<*> =
        createViewHolder(createBinding(inflater, parent))
}

/** BaseItem of any binding, for lists and parameters that hold items of several bindings. */
typealias AnyBaseItem = BaseItem<*>

/** BaseItem whose members take the plain ViewBinding; for items that cast it themselves. */
typealias SimpleBaseItem = BaseItem<ViewBinding>
