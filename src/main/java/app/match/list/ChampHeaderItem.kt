/*
 * Describes a championship header row: it inflates a DualImageBinding, wraps it in a
 * SportViewHolder and reports its sticky flag. Rows match by championship id, and content equality
 * then checks the remaining fields.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.DualImageBinding
import app.drive.Championship
import app.drive.Sport
import app.match.adapter.SportViewHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import com.welteza.app.model.UISpace

data class ChampHeaderItem(
    val sport: Sport,
    val uiSpace: UISpace,
    val isSticky: Boolean,
    val isClickable: Boolean,
    val championship: Championship,
) : SimpleBaseItem() {

    /**
     * Shorthand for the common case: the header is sticky unless the primary constructor is called
     * with isSticky false.
     */
    constructor(
        sport: Sport,
        uiSpace: UISpace,
        isClickable: Boolean,
        championship: Championship
    ) :
        this(sport, uiSpace, true, isClickable, championship)

    override fun getStickyHeader() = isSticky

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is ChampHeaderItem) return false
        return otherItem.championship.id == championship.id
    }

    /**
     * isSticky is not compared here, so two headers that differ only in stickiness count as equal
     * content.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is ChampHeaderItem) return false
        return otherItem.sport == sport
                && otherItem.uiSpace == uiSpace
                && otherItem.isClickable == isClickable
                && otherItem.championship == championship
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return DualImageBinding.inflate(inflater, parent, false)
    }

    /**
     * The cast holds only for bindings made by createBinding; any other binding type throws
     * ClassCastException.
     */
    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return SportViewHolder(binding as DualImageBinding)
    }

}
