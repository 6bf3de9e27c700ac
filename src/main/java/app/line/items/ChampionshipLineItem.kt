/*
 * Describes one championship row in a diffed list. Identity is the championship id, while content
 * equality also covers the sport and the expanded flag, so a change to either keeps the same row
 * and only rebinds it. createBinding inflates the row layout, looks up each required child in a
 * fixed order and wraps them in a SectionBinding. createBindingViewHolder casts that binding back,
 * so the two methods must stay paired.
 */
package app.line.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import app.binding.SectionBinding
import app.drive.Championship
import app.drive.Sport
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.sport.adapter.SportSelectionViewHolder
import com.welteza.app.kz.R

class ChampionshipLineItem(
    val sport: Sport,
    val expanded: Boolean,
    val championship: Championship,
) : SimpleBaseItem() {

    /**
     * Rows match when both are championship rows with equal championship ids, even if their sport
     * or expanded flag differ.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return otherItem is ChampionshipLineItem
                && otherItem.championship.id == championship.id
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return otherItem is ChampionshipLineItem
                && otherItem.sport == sport
                && otherItem.expanded == expanded
                && otherItem.championship == championship
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_line_champ, parent, false)
        // Tracks the view being looked up so a missing one can be reported by name.
        var missingId = R.id.bottom_divider_view
        val bottomDividerView: View? = ViewBindings.findChildViewById<View>(view, R.id.bottom_divider_view)
        if (bottomDividerView != null) {
            missingId = R.id.matches_count_text_view
            val matchesCountTextView = ViewBindings.findChildViewById<View>(view, R.id.matches_count_text_view) as AppCompatTextView?
            if (matchesCountTextView != null) {
                missingId = R.id.name_text_view
                val nameTextView = ViewBindings.findChildViewById<View>(view, R.id.name_text_view) as AppCompatTextView?
                if (nameTextView != null) {
                    // The cast assumes the layout's root is a ConstraintLayout, and rootLayout
                    // fills two constructor arguments of the binding.
                    val rootLayout = view as ConstraintLayout
                    return SectionBinding(
                        bottomDividerView,
                        matchesCountTextView,
                        nameTextView,
                        rootLayout,
                        rootLayout,
                    )
                }
            }
        }
        // Reached only after a lookup returned null, when missingId holds the first absent child;
        // for example, name_text_view if the divider and count views were found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // The cast holds only for bindings made by createBinding above; any other binding type
        // throws ClassCastException.
        return SportSelectionViewHolder(binding as SectionBinding)
    }
}
