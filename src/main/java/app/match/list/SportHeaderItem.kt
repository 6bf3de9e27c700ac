/*
 * Describes a sport header row inflated as ConstraintTextBinding2 and bound by a SportHolder. Rows
 * match by sport id, and content equality compares the whole sport and the uiSpace.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ConstraintTextBinding2
import app.drive.Sport
import app.match.adapter.SportHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import com.welteza.app.model.UISpace

class SportHeaderItem(
    val sport: Sport,
    val uiSpace: UISpace,
) : SimpleBaseItem() {

    /**
     * The is-check comes first in the expression, so any other item type yields false before a
     * field is read.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return otherItem is SportHeaderItem && otherItem.sport.id == sport.id
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return otherItem is SportHeaderItem
                && otherItem.sport == sport
                && otherItem.uiSpace == uiSpace
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ConstraintTextBinding2.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return SportHolder(binding as ConstraintTextBinding2)
    }

}
