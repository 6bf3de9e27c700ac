/*
 * Represents one Match as a card row. createBinding inflates the card layout, finds and
 * type-checks its text and image children, and builds a CardTextGridBinding from them, which
 * createViewHolder casts back for TopMatchViewHolder. Identity follows the match id; content
 * follows Match equality.
 */
package app.main.items

import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.View
import androidx.viewbinding.ViewBindings
import com.welteza.app.kz.R
import app.binding.CardTextGridBinding
import app.topmatches.TopMatchViewHolder
import androidx.viewbinding.ViewBinding
import app.drive.Match

class MatchItem(
    val match: Match
) : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_main_favourite, parent, false)

        // Reports a required child view that the inflated layout lacks.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val champNameTextView = ViewBindings.findChildViewById<View>(view, R.id.champ_name_text_view) as AppCompatTextView?
            ?: missing(R.id.champ_name_text_view)
        // This ConstraintLayout lookup takes its ID from an imported library's R class and keeps
        // no result; it only enforces that such a child exists with that type.
        ViewBindings.findChildViewById<View>(view, com.appsflyer.R.id.content) as ConstraintLayout?
            ?: missing(com.appsflyer.R.id.content)
        val dateTextView = ViewBindings.findChildViewById<View>(view, R.id.date_text_view) as AppCompatTextView?
            ?: missing(R.id.date_text_view)
        val liveLabelTextView = ViewBindings.findChildViewById<View>(view, R.id.live_label_text_view) as AppCompatTextView?
            ?: missing(R.id.live_label_text_view)
        // The root cast comes after four lookups have already succeeded, so a wrong root type
        // surfaces only once those children are found.
        val root = view as CardView
        val sportImageView = ViewBindings.findChildViewById<View>(view, R.id.sport_image_view) as AppCompatImageView?
            ?: missing(R.id.sport_image_view)
        val team1NameTextView = ViewBindings.findChildViewById<View>(view, R.id.team_1_name_text_view) as AppCompatTextView?
            ?: missing(R.id.team_1_name_text_view)
        val team2NameTextView = ViewBindings.findChildViewById<View>(view, R.id.team_2_name_text_view) as AppCompatTextView?
            ?: missing(R.id.team_2_name_text_view)
        // Arguments must follow CardTextGridBinding's constructor order; the card root fills both
        // the first and the fifth position.
        return CardTextGridBinding(
            root,
            champNameTextView,
            dateTextView,
            liveLabelTextView,
            root,
            sportImageView,
            team1NameTextView,
            team2NameTextView
        )
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return TopMatchViewHolder(binding as CardTextGridBinding)
    }

    override fun isItemTheSame(otherItem: ListItem): Boolean {
        // Cards whose matches share an id, say 42, are the same item even if other Match fields
        // differ; isContentTheSame then compares the whole Match.
        return otherItem is MatchItem && otherItem.match.id == match.id
    }

    override fun isContentTheSame(otherItem: ListItem): Boolean {
        return otherItem is MatchItem && otherItem.match == match
    }
}
