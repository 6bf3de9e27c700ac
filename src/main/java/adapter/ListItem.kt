package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.reflect.KClass

/**
 * One row of a list shown by BaseListAdapter. A row is drawn either from a layout resource
 * (layoutRes + createViewHolder(view)) or, in BaseItem, from a view binding.
 *
 * Diffing asks areItemsTheSame (the same row?) and then areContentsTheSame (drawn the same?).
 * The other names of each question are older spellings kept for the items that override them;
 * each one falls through to the next, so overriding any one of them answers the question.
 */
abstract class ListItem {

    /** Layout of a layout-based row; it is also the row's view type. */
    open val layoutRes: Int = 0

    open fun createViewHolder(view: View): BaseSimpleViewHolder<*> = createSimpleViewHolder(view)

    open fun createSimpleViewHolder(view: View): BaseSimpleViewHolder<*> =
        throw IllegalStateException("${javaClass.name} creates no view holder")

    open fun getLayoutId(): Int = layoutRes

    /** In a grid, a full-width row spans every column. */
    open val isFullWidth: Boolean = false

    /** View type: the layout for layout rows, the item class for binding rows. */
    open val viewType: Int
        get() = layoutRes

    /** Makes the holder for a new row of this item's view type. */
    open fun newViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseSimpleViewHolder<*> =
        createViewHolder(inflater.inflate(layoutRes, parent, false))

    /** By default two items of one class are the same row. */
    open fun areItemsTheSame(otherItem: ListItem): Boolean = isItemSame(otherItem)
    open fun isItemSame(otherItem: ListItem): Boolean = isSameItem(otherItem)
    open fun isSameItem(otherItem: ListItem): Boolean = isItemTheSame(otherItem)
    open fun isItemTheSame(otherItem: ListItem): Boolean = javaClass == otherItem.javaClass

    /** By default the contents are the same when the items are equal. */
    open fun areContentsTheSame(otherItem: ListItem): Boolean = isContentSame(otherItem)
    open fun isContentSame(otherItem: ListItem): Boolean = areContentsEqual(otherItem)
    open fun areContentsEqual(otherItem: ListItem): Boolean = hasSameContent(otherItem)
    open fun hasSameContent(otherItem: ListItem): Boolean = isContentTheSame(otherItem)
    open fun isContentTheSame(otherItem: ListItem): Boolean = isSameContent(otherItem)
    open fun isSameContent(otherItem: ListItem): Boolean = this == otherItem

    /**
     * Extra payload entries for a changed row (this is the shown item, otherItem the one replacing it);
     * they are merged into the map the holder gets, beside the new item under its key.
     */
    open fun getChangePayload(otherItem: ListItem): Map<*, *>? = calculateChanges(otherItem)
    open fun calculateChanges(otherItem: ListItem): Map<*, *>? = null

    /** A sticky row stays pinned to the top while its section scrolls. */
    open fun getStickyHeader(): Boolean = false
}

/** Stands for a row whose item is gone: it draws an empty view. */
class EmptyListItem private constructor() : ListItem() {

    override fun newViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseSimpleViewHolder<*> =
        object : BaseSimpleViewHolder<EmptyListItem>(View(parent.context)) {}

    companion object {
        @JvmField val INSTANCE = EmptyListItem()
    }
}

/** The view type of an item class, as BaseItem rows report it. */
object ViewTypes {
    @JvmStatic fun of(itemClass: KClass<out ListItem>): Int = itemClass.java.name.hashCode()
}
