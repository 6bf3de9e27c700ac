/*
 * A list row for a championship toggle: it inflates a ConstraintImageTextBinding and passes it to
 * ChampionshipToggleViewHolder. It also tells the list's diffing code how to compare two rows. Two
 * rows are the same item when their championshipId values match. Their contents match only if
 * expanded also agrees.
 */
package app.main.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ConstraintImageTextBinding
import app.topmatches.ChampionshipToggleViewHolder
import adapter.SimpleBaseItem
import adapter.ListItem

class TopToggleChampionshipItem(
    val championshipId: Long,
    val expanded: Boolean
) : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ConstraintImageTextBinding {
        return ConstraintImageTextBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): ChampionshipToggleViewHolder {
        return ChampionshipToggleViewHolder(binding as ConstraintImageTextBinding)
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return otherItem is TopToggleChampionshipItem &&
            otherItem.championshipId == championshipId
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return otherItem is TopToggleChampionshipItem &&
            otherItem.championshipId == championshipId &&
            otherItem.expanded == expanded
    }

    /**
     * Returns null when the other row is a different type. Otherwise it returns a one-entry map
     * whose Boolean is true only when expanded differs between the two rows. For example, old
     * false and new true gives true, so the holder can tell an expand or collapse flip from other
     * changes.
     */
    override fun getChangePayload(otherItem: ListItem): Map<Any, Any>? {
        return if (otherItem !is TopToggleChampionshipItem) {
            null
        } else {
            HashMap<Any, Any>().apply {
                put(
                    "TopToggleChampionshipItem_effect",
                    otherItem.expanded != expanded,
                )
            }
        }
    }

}
