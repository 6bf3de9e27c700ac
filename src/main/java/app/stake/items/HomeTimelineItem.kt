/*
 * Wraps one TimelineItem as a list row in the home-competitor layout. It matches rows by
 * TimelineItem id and detects changes through TimelineItem equality. It uses the same set of view
 * ids as the away row, but packs them into a MultiTextRowBinding and renders them through
 * TimelineImageWithTimeHolder. inflateBinding must run before createViewHolder, which consumes its
 * result.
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
import app.binding.MultiTextRowBinding
import app.drive.TimelineItem
import app.stake.holder.TimelineImageWithTimeHolder
import com.welteza.app.kz.R

class HomeTimelineItem(
    val item: TimelineItem
) : SimpleBaseItem() {

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        // A non-home row is never equal, so moving an entry from the away side to the home side
        // counts as a new row.
        if (otherItem !is HomeTimelineItem) return false
        return otherItem.item == item
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is HomeTimelineItem) return false
        // Matching by id lets an updated entry keep its row while areContentsTheSame reports the
        // change.
        return otherItem.item.id == item.id
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_timeline_competitor_home, parent, false)
        // Looked up only to make inflation fail early, with the resource name, if the layout drops
        // this view.
        view.requireChild<View>(R.id.center_view)
        val descriptionTextView = view.requireChild<AppCompatTextView>(R.id.description_text_view)
        val imageView = view.requireChild<AppCompatImageView>(R.id.image_view)
        val scoreTextView = view.requireChild<AppCompatTextView>(R.id.score_text_view)
        val timeTextView = view.requireChild<AppCompatTextView>(R.id.time_text_view)
        val titleTextView = view.requireChild<AppCompatTextView>(R.id.title_text_view)
        view.requireChild<View>(R.id.top_view)

        // The root must be a ConstraintLayout; the five kept views are passed in the constructor's
        // parameter order.
        return app.binding.MultiTextRowBinding(
            view as ConstraintLayout,
            descriptionTextView,
            imageView,
            scoreTextView,
            timeTextView,
            titleTextView
        )
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // Casts back to the exact binding class built in inflateBinding.
        return TimelineImageWithTimeHolder(binding as app.binding.MultiTextRowBinding)
    }
}

// Finds a view the layout must contain, failing the way generated bindings do when it is absent
private fun <T : View> View.requireChild(id: Int): T =
    findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
