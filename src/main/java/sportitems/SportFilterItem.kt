package sportitems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import adapter.BaseItem
import adapter.ItemViewHolder
import adapter.ListItem
import app.match.list.SportLoadItemDelegate

/**
 * A loading row of the sports list, shown until the sports arrive; drawableId numbers the rows so
 * each keeps its place. It draws the sport loading shimmer.
 */
data class SportFilterItem(val drawableId: Int) : BaseItem<ViewBinding>() {

    override fun isSameItem(otherItem: ListItem): Boolean =
        otherItem is SportFilterItem && otherItem.drawableId == drawableId

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        SportLoadItemDelegate.createBinding(inflater, parent)

    override fun createViewHolder(binding: ViewBinding): ItemViewHolder<*, *> =
        SportLoadItemDelegate.createViewHolder(binding)
}
