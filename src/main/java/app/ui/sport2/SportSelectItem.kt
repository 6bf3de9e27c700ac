/*
 * Describes one sport row in a selectable list. The two diff checks use different keys: same item
 * needs an equal sport and an equal selection, same contents needs only an equal sport id.
 * createBinding inflates the row layout, checks its required views in order and builds a
 * SportSelectTwoIconBinding. createViewHolder then casts to that type and wraps it, so it accepts
 * only bindings made that way.
 */
package app.ui.sport2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.SportSelectTwoIconBinding
import app.drive.Sport
import adapter.SimpleBaseItem
import adapter.ItemViewHolder
import adapter.ListItem
import app.sportlist.SportItemViewHolder
import com.welteza.app.kz.R

class SportSelectItem(
    val sport: Sport,
    val selected: Boolean
) : SimpleBaseItem() {

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is SportSelectItem) return false

        // Toggling selected makes two rows count as different items.
        return otherItem.sport == sport &&
            otherItem.selected == selected
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is SportSelectItem) return false

        // The selected flag is not compared here.
        return sport.id == otherItem.sport.id
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_select_sport, container, false)

        // id of the view currently looked up, reported if it is missing
        var id = R.id.bottom_divider_view
        // The bottom divider only has to exist; it is not passed to the binding.
        if (view.findViewById<View>(id) != null) {
            id = R.id.name_text_view
            val nameTextView = view.findViewById<AppCompatTextView>(id)
            if (nameTextView != null) {
                // A root of another type throws ClassCastException, not the missing-view error.
                val rootLayout = view as ConstraintLayout
                id = R.id.selected_image_view
                val selectedImageView = view.findViewById<AppCompatImageView>(id)
                if (selectedImageView != null) {
                    id = R.id.sport_image_view
                    val sportImageView = view.findViewById<AppCompatImageView>(id)
                    if (sportImageView != null) {
                        // Java constructor order: root, title, container, leading (selected
                        // mark), trailing (sport icon).
                        return SportSelectTwoIconBinding(
                            rootLayout,
                            nameTextView,
                            rootLayout,
                            selectedImageView,
                            sportImageView
                        )
                    }
                }
            }
        }
        // id holds the first view found missing; for example, a missing selected image leaves id
        // as selected_image_view, which the message then names.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun createViewHolder(binding: ViewBinding): ItemViewHolder<*, *> {
        return SportItemViewHolder(
            binding as SportSelectTwoIconBinding
        )
    }
}
