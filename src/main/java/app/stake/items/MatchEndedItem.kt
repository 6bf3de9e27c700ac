/*
 * List item marking the end of a match on the timeline. It inflates its layout, requires the
 * center, image and title views, and keeps the root and title in a LabelBinding for a
 * MatchEndedViewHolder. Items are the same entry when their timeline ids match, and unchanged when
 * the timeline items are equal.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.LabelBinding
import app.drive.TimelineItem
import app.stake.holder.MatchEndedViewHolder
import com.welteza.app.kz.R
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class MatchEndedItem(val item: TimelineItem) : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val v = inflater.inflate(R.layout.item_timeline_match_ended, parent, false)

        // Looks up a required child view, failing with its resource name when absent.
        fun <T : View> requireChild(id: Int): T = v.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        // The center and image views are checked but not kept.
        requireChild<View>(R.id.center_view)
        requireChild<AppCompatImageView>(R.id.image_view)
        val titleView = requireChild<AppCompatTextView>(R.id.title_text_view)

        // The root cast fails unless the layout root is a ConstraintLayout.
        return LabelBinding(v as ConstraintLayout, titleView)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // The cast relies on the binding having come from this item's createBinding.
        return MatchEndedViewHolder(binding as LabelBinding)
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is MatchEndedItem) return false

        return otherItem.item == item
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is MatchEndedItem) return false

        // Matching ids let the list update this row in place when the timeline item changes.
        return otherItem.item.id == item.id
    }

}
