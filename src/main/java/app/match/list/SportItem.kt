/*
 * Describes a sport row with an expanded flag, inflated as FramePairBinding and bound by a
 * SportToggleHolder; it exposes its sport through SportProvider.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.FramePairBinding
import app.drive.Sport
import app.match.adapter.SportToggleHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
/**
 * sport overrides SportProvider.sport, so code holding a SportProvider can read it without knowing
 * the row type.
 */
class SportItem(
    override val sport: Sport,
    val isExpanded: Boolean,
) : SimpleBaseItem(), SportProvider {

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is SportItem) return false
        return otherItem.sport.id == sport.id
    }

    /**
     * Toggling isExpanded keeps the same identity, since only the sport id is matched above, but
     * changes content.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is SportItem) return false
        return otherItem.sport == sport
                && otherItem.isExpanded == isExpanded
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return FramePairBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return SportToggleHolder(binding as FramePairBinding)
    }

}
