/*
 * Wraps one TimelineItem as a list row for the away-side substitution layout. areItemsTheSame and
 * areContentsTheSame compare rows by id and by full content. inflateBinding builds the view tree,
 * and createViewHolder hands that same binding to a TimelineTextViewHolder. The binding keeps only
 * the two description texts and the time text, while the other views are looked up just to confirm
 * they exist.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.binding.AwaySubstitutionThreeTextBinding
import app.drive.TimelineItem
import app.stake.holder.TimelineTextViewHolder
import com.welteza.app.kz.R

class AwaySubstitutionTimelineItem(
    val item: TimelineItem
) : SimpleBaseItem() {

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        // A row of another item type never matches, even if it wraps a TimelineItem with the same
        // id.
        if (otherItem !is AwaySubstitutionTimelineItem) return false
        return otherItem.item == item
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is AwaySubstitutionTimelineItem) return false
        // Identity rests on id alone, so an entry whose text changed but whose id stayed is the
        // same row; the change shows up only in areContentsTheSame.
        return otherItem.item.id == item.id
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // attachToRoot is false: the parent only supplies layout params and the view is attached
        // elsewhere.
        val view = inflater.inflate(R.layout.item_timeline_competitor_away_substitution, parent, false)
        // Unkept views are still required, so a layout lacking any of them fails at inflation,
        // naming the missing resource.
        view.requireChild<View>(R.id.center_view)
        view.requireChild<AppCompatImageView>(R.id.description_1_image_view)
        val description1TextView = view.requireChild<AppCompatTextView>(R.id.description_1_text_view)
        view.requireChild<AppCompatImageView>(R.id.description_2_image_view)
        val description2TextView = view.requireChild<AppCompatTextView>(R.id.description_2_text_view)
        view.requireChild<AppCompatImageView>(R.id.image_view)
        val timeTextView = view.requireChild<AppCompatTextView>(R.id.time_text_view)
        view.requireChild<AppCompatTextView>(R.id.title_text_view)
        view.requireChild<View>(R.id.top_view)

        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        return app.binding.AwaySubstitutionThreeTextBinding(
            view as ConstraintLayout,
            description1TextView,
            description2TextView,
            timeTextView
        )
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // Expects the binding produced by this item's inflateBinding; a binding of another class
        // fails the cast.
        return TimelineTextViewHolder(binding as app.binding.AwaySubstitutionThreeTextBinding)
    }
}

// Finds a view the layout must contain, failing the way generated bindings do when it is absent
private fun <T : View> View.requireChild(id: Int): T =
    findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
