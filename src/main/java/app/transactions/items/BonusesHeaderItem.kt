/*
 * Models a header entry that holds a list of child list items. Any two BonusesHeaderItem instances
 * are the same entry, and their contents match when the held lists are equal element by element.
 * createBinding inflates item_balance_header_bonuses, checks five children and builds a
 * ListHeaderBinding, which createViewHolder wraps in BonusesGroupViewHolder.
 */
package app.transactions.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListHeaderBinding
import com.welteza.app.kz.R
import app.transactions.view.BonusesGroupViewHolder
import com.welteza.app.uiCore.widget.NestedScrollableHost
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
class BonusesHeaderItem(list: ArrayList<ListItem>) : SimpleBaseItem() {

    /**
     * Refers to the same ArrayList passed in, typed read-only; later changes the caller makes to
     * that list show through here.
     */
    val bonuses: List<ListItem> = list

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        otherItem as? BonusesHeaderItem ?: return false

        return true
    }

    /**
     * The class keeps reference equals, so content is compared through the lists: same size and
     * each pair equal by its own equals.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        otherItem as? BonusesHeaderItem ?: return false

        return otherItem.bonuses == bonuses
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        val view = inflater.inflate(R.layout.item_balance_header_bonuses, parent, false)

        // id of the required child view that was looked up last, reported when it is missing
        var missingId = R.id.bonuses_count_text_view
        run {
            val bonusesCountTextView =
                ViewBindings.findChildViewById<View>(view, R.id.bonuses_count_text_view) as AppCompatTextView? ?: return@run
            missingId = R.id.bonuses_recycler_view
            val bonusesRecyclerView =
                ViewBindings.findChildViewById<View>(view, R.id.bonuses_recycler_view) as RecyclerView? ?: return@run
            missingId = R.id.bottom_divider_view
            ViewBindings.findChildViewById<View>(view, R.id.bottom_divider_view) ?: return@run
            missingId = R.id.label_text_view
            ViewBindings.findChildViewById<View>(view, R.id.label_text_view) as AppCompatTextView? ?: return@run
            missingId = R.id.nested_scrollable_host
            // Only checked for presence; the binding receives just the root, count text and
            // recycler view.
            ViewBindings.findChildViewById<View>(view, R.id.nested_scrollable_host) as NestedScrollableHost? ?: return@run

            // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
            return ListHeaderBinding(
                view as ConstraintLayout,
                bonusesCountTextView,
                bonusesRecyclerView
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Accepts only the ListHeaderBinding made by createBinding above.
     */
    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return BonusesGroupViewHolder(binding as ListHeaderBinding)
    }

}
