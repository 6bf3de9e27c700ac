/*
 * A timeline row marking that a match has started, wrapping a TimelineItem. Rows are identified by
 * match id and rebound when the TimelineItem is no longer equal. inflateBinding inflates
 * item_timeline_match_started, confirms that the center, image and title children exist, and then
 * wraps only the ConstraintLayout root in a ContainerBinding for DividerViewHolder.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.ContainerBinding
import app.drive.TimelineItem
import app.stake.holder.DividerViewHolder
import com.welteza.app.kz.R
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem

class MatchStartedItem(val match: TimelineItem): SimpleBaseItem() {
    override fun isContentSame(otherItem: ListItem): Boolean {
        // Uses TimelineItem equality, so any field that takes part in its equals decides whether
        // the row is redrawn.
        return when(otherItem) {
            is MatchStartedItem -> otherItem.match == match
            else -> false
        }
    }

    override fun isItemSame(otherItem: ListItem): Boolean {
        // A match keeps its row while its other fields change, as long as the id stays the same.
        return when(otherItem) {
            is MatchStartedItem -> otherItem.match.id == match.id
            else -> false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val rootView = inflater.inflate(R.layout.item_timeline_match_started, parent, false)
        val centerView: View? = rootView.findViewById(R.id.center_view)
        val imageView: AppCompatImageView? = rootView.findViewById(R.id.image_view)
        val titleTextView: AppCompatTextView? = rootView.findViewById(R.id.title_text_view)
        // The first required child that is missing fails the inflation
        val missingId = when {
            // If both image_view and title_text_view are missing, the message names image_view,
            // because it is checked first.
            centerView == null -> R.id.center_view
            imageView == null -> R.id.image_view
            titleTextView == null -> R.id.title_text_view
            else -> return ContainerBinding(rootView as ConstraintLayout)
        }
        // Reached only when a child was missing; getResourceName gives the full resource name of
        // that id for the message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return DividerViewHolder(binding as ContainerBinding)
    }
}
