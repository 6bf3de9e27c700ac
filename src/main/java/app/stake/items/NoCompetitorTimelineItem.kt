/*
 * A timeline row for an event without competitors, wrapping a TimelineItem. Rows are identified by
 * event id and rebound when the TimelineItem is no longer equal. inflateBinding confirms three
 * children exist but passes only the root and the title text view into
 * NoCompetitorTimelineBinding, which createViewHolder then hands to TimelineViewHolder.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import binding.NoCompetitorTimelineBinding
import app.drive.TimelineItem
import app.stake.holder.TimelineViewHolder
import com.welteza.app.kz.R
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem

class NoCompetitorTimelineItem(
    val event: TimelineItem,
): SimpleBaseItem() {
    override fun isContentSame(otherItem: ListItem): Boolean {
        // Uses TimelineItem equality, so any field that takes part in its equals triggers a rebind
        // for the same event id.
        return when(otherItem) {
            is NoCompetitorTimelineItem -> otherItem.event == event
            else -> false
        }
    }

    override fun isItemSame(otherItem: ListItem): Boolean {
        return when(otherItem) {
            is NoCompetitorTimelineItem -> otherItem.event.id == event.id
            else -> false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val rootView = inflater.inflate(R.layout.item_timeline_no_competitor, parent, false)
        val centerView: View? = rootView.findViewById(R.id.center_view)
        val titleTextView: AppCompatTextView? = rootView.findViewById(R.id.title_text_view)
        val topView: View? = rootView.findViewById(R.id.top_view)
        // The first required child that is missing fails the inflation
        val missingId = when {
            // Checks run in the order center, title, top, so with both center_view and top_view
            // missing the message names center_view.
            centerView == null -> R.id.center_view
            titleTextView == null -> R.id.title_text_view
            topView == null -> R.id.top_view
            else -> return NoCompetitorTimelineBinding(rootView as ConstraintLayout, titleTextView)
        }
        // Reached only when a child was missing; the else branch returns first, and titleTextView
        // is smart-cast to non-null there because its null case was handled above.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // The cast holds only for bindings made by this class's inflateBinding.
        return TimelineViewHolder(binding as NoCompetitorTimelineBinding)
    }
}
