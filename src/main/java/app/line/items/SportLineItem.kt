/*
 * Models one sport row that can be selected and expanded. Diffing is keyed on the sport id, and
 * content equality covers the sport, selected and expanded. getChangePayload returns a one-entry
 * map recording whether the expanded flag differs between two items. createBinding finds six
 * children in a fixed order, failing with the name of the first missing one, and builds a
 * SportLineProgressItemBinding that createBindingViewHolder casts back.
 */
package app.line.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import app.binding.SportLineProgressItemBinding
import app.drive.Sport
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.sport.adapter.SportItemViewHolder
import com.welteza.app.kz.R

class SportLineItem(
    val sport: Sport,
    val selected: Boolean,
    val expanded: Boolean,
) : SimpleBaseItem() {

    /**
     * Constant true, so isSelectable returns true for every sport row.
     */
    val enabled = true

    fun isSelectable() = enabled

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return otherItem is SportLineItem
                && otherItem.sport.id == sport.id
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return otherItem is SportLineItem
                && otherItem.sport == sport
                && otherItem.selected == selected
                && otherItem.expanded == expanded
    }

    /**
     * Returns null for any other item type. Example: old expanded=false and new expanded=true
     * gives LineSportItem_effect=true, while a change only in selected gives false.
     */
    override fun getChangePayload(otherItem: ListItem): Map<Any, Any>? {
        if (otherItem !is SportLineItem) return null

        return hashMapOf<Any, Any>(
            "LineSportItem_effect" to (otherItem.expanded != expanded)
        )
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_line_sport, parent, false)
        // Tracks the view being looked up so a missing one can be reported by name.
        var missingId = R.id.divider_view
        // The divider is checked for presence only and is not passed to the binding.
        if ((ViewBindings.findChildViewById<View>(view, R.id.divider_view) as View?) != null) {
            missingId = R.id.expanded_image_view
            val expandedImageView = ViewBindings.findChildViewById<View>(view, R.id.expanded_image_view) as AppCompatImageView?
            if (expandedImageView != null) {
                missingId = R.id.matches_count_text_view
                val matchesCountTextView = ViewBindings.findChildViewById<View>(view, R.id.matches_count_text_view) as AppCompatTextView?
                if (matchesCountTextView != null) {
                    missingId = R.id.progress_bar
                    val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progress_bar) as ProgressBar?
                    if (progressBar != null) {
                        // The root cast happens before the last two lookups, and rootLayout fills
                        // both the first and fifth constructor arguments.
                        val rootLayout = view as ConstraintLayout
                        missingId = R.id.sport_image_view
                        val sportImageView = ViewBindings.findChildViewById<View>(view, R.id.sport_image_view) as AppCompatImageView?
                        if (sportImageView != null) {
                            missingId = R.id.sport_name_text_view
                            val sportNameTextView = ViewBindings.findChildViewById<View>(view, R.id.sport_name_text_view) as AppCompatTextView?
                            if (sportNameTextView != null) {
                                return SportLineProgressItemBinding(
                                    rootLayout,
                                    expandedImageView,
                                    matchesCountTextView,
                                    progressBar,
                                    rootLayout,
                                    sportImageView,
                                    sportNameTextView,
                                )
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last ID assigned before the failing lookup, e.g. progress_bar when
        // the progress bar is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // Works only with bindings produced by createBinding above; other binding types fail the
        // cast.
        return SportItemViewHolder(binding as SportLineProgressItemBinding)
    }
}
