/*
 * A list item for one bet event in the history list. Identity follows the event id, while content
 * also compares the highlight and background, so a changed flag rebinds the same row.
 * createBinding inflates the layout and builds a DetailBinding by looking up each required child
 * view in turn, throwing if any is absent. createViewHolder wraps that binding.
 */
package app.history2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welteza.app.kz.R
import com.welteza.app.model.BackgroundType
import app.binding.DetailBinding
import app.drive.Bet
import app.ui.history.BetResultViewHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import androidx.viewbinding.ViewBinding

class HistoryEventItem(
    val event: Bet.Event2,
    val isHighlighted: Boolean,
    val backgroundType: BackgroundType
) : SimpleBaseItem() {

    override fun hasSameContent(otherItem: ListItem): Boolean {
        return otherItem is HistoryEventItem &&
                otherItem.event == event && otherItem.isHighlighted == isHighlighted &&
                otherItem.backgroundType == backgroundType
    }

    override fun isSameItem(otherItem: ListItem): Boolean {
        // The same id with a different event body or flag counts as the same item with different
        // content.
        return otherItem is HistoryEventItem && otherItem.event.id == event.id
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup): ViewBinding {
        // Passing the parent with attachToRoot false takes layout params from it without adding
        // the view.
        val rootView = inflater.inflate(R.layout.item_history_event, group, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.bet_result_view
        // id is set before every lookup, so on failure it names exactly the view that was null.
        // For example, a missing date_text_view leaves id at R.id.date_text_view, and the thrown
        // message names that view.
        val betResultView = rootView.findViewById<View>(R.id.bet_result_view)
        if (betResultView != null) {
            id = R.id.coefficient_value_text_view
            val coefficientValueTextView = rootView.findViewById<AppCompatTextView>(R.id.coefficient_value_text_view)
            if (coefficientValueTextView != null) {
                id = R.id.date_text_view
                val dateTextView = rootView.findViewById<AppCompatTextView>(R.id.date_text_view)
                if (dateTextView != null) {
                    id = R.id.event_name_text_view
                    val eventNameTextView = rootView.findViewById<AppCompatTextView>(R.id.event_name_text_view)
                    if (eventNameTextView != null) {
                        id = R.id.live_label_text_view
                        val liveLabelTextView = rootView.findViewById<AppCompatTextView>(R.id.live_label_text_view)
                        if (liveLabelTextView != null) {
                            id = R.id.match_name_text_view
                            val matchNameTextView = rootView.findViewById<AppCompatTextView>(R.id.match_name_text_view)
                            if (matchNameTextView != null) {
                                // The root must be a ConstraintLayout; otherwise this cast throws
                                // ClassCastException instead of the missing-view exception.
                                val rootLayout = rootView as ConstraintLayout
                                id = R.id.sport_image_view
                                val sportImageView = rootView.findViewById<AppCompatImageView>(R.id.sport_image_view)
                                if (sportImageView != null) {
                                    id = R.id.status_text_view
                                    val statusTextView = rootView.findViewById<AppCompatTextView>(R.id.status_text_view)
                                    if (statusTextView != null) {
                                        // rootLayout fills both the root slot and a second
                                        // constructor slot.
                                        return DetailBinding(
                                            rootLayout,
                                            betResultView,
                                            coefficientValueTextView,
                                            dateTextView,
                                            eventNameTextView,
                                            liveLabelTextView,
                                            matchNameTextView,
                                            rootLayout,
                                            sportImageView,
                                            statusTextView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName gives the full
        // package:type/entry name of that id.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // The cast assumes the binding came from createBinding.
        return BetResultViewHolder(binding as DetailBinding)
    }
}
