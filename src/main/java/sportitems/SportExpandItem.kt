package sportitems

import android.view.ViewGroup
import android.view.LayoutInflater
import adapter.BaseItem
import adapter.ItemViewHolder
import adapter.ListItem
import app.binding.IconRowBinding
import app.drive.Sport
import app.ui.sport.SportExpandViewHolder

/**
 * A sport in the editable sports list. An expanded sport is a selected (pinned) one: it shows the
 * minus icon and the drag handle, so only selected sports can be reordered.
 */
data class SportExpandItem(
    val sport: Sport,
    val expanded: Boolean,
) : BaseItem<IconRowBinding>() {

    val isSelected: Boolean get() = expanded

    override fun isSameItem(otherItem: ListItem): Boolean =
        otherItem is SportExpandItem && otherItem.sport.id == sport.id

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): IconRowBinding = IconRowBinding.inflate(inflater, parent, false)

    override fun createViewHolder(binding: IconRowBinding): ItemViewHolder<*, *> = SportExpandViewHolder(binding)
}
