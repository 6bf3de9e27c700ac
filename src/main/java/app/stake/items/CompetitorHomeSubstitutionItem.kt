/*
 * List item for a home-side substitution entry on a timeline. It inflates its layout, checks that
 * every expected child exists, and wraps the root plus three text views in an OutcomeRowBinding
 * for a TimelineTextWithTimeHolder. The diff callbacks treat two items as the same entry when
 * their timeline ids match, and as unchanged when the whole timeline items are equal.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.OutcomeRowBinding
import app.drive.TimelineItem
import app.stake.holder.TimelineTextWithTimeHolder
import com.welteza.app.kz.R
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
class CompetitorHomeSubstitutionItem(val item: TimelineItem) : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // attachToRoot is false because the list adds the row view itself.
        val v = inflater.inflate(R.layout.item_timeline_competitor_home_substitution, parent, false)

        // Looks up a required child view, failing with its resource name when absent.
        fun <T : View> requireChild(id: Int): T = v.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        // These lookups only check the layout; their results are dropped because the binding has
        // no field for them.
        requireChild<View>(R.id.center_view)
        requireChild<AppCompatImageView>(R.id.description_1_image_view)
        val description1Text = requireChild<AppCompatTextView>(R.id.description_1_text_view)
        requireChild<AppCompatImageView>(R.id.description_2_image_view)
        val description2Text = requireChild<AppCompatTextView>(R.id.description_2_text_view)
        requireChild<AppCompatImageView>(R.id.image_view)
        val time = requireChild<AppCompatTextView>(R.id.time_text_view)
        requireChild<AppCompatTextView>(R.id.title_text_view)
        requireChild<View>(R.id.top_view)

        // The root cast fails unless the layout root is a ConstraintLayout.
        return OutcomeRowBinding(
            v as ConstraintLayout,
            description1Text,
            description2Text,
            time
        )
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // The cast relies on the binding having come from this item's createBinding.
        return TimelineTextWithTimeHolder(binding as OutcomeRowBinding)
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        // Items of another type never match, whatever their data.
        if (otherItem !is CompetitorHomeSubstitutionItem) return false

        return otherItem.item == item
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is CompetitorHomeSubstitutionItem) return false

        // Matching ids mean an edited entry is treated as the same row with new contents.
        return otherItem.item.id == item.id
    }

}
