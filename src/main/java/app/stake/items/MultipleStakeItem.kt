/*
 * Shows one row of a market's stakes in a layout with six stake slots, numbered 0 to 5. Each slot
 * has a name text, a progress bar, a value background and a value text. The stake list, market id,
 * row number and expanded flag are held by StakeRowItem. The comparisons here read those values:
 * identity is market plus row, while content also covers the stakes and the flag. inflateBinding
 * collects all slot views into a StatsProgressBinding that StakeRowViewHolder consumes.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.binding.StatsProgressBinding
import app.stake.holder.StakeRowViewHolder
import com.welteza.app.kz.R
import com.welteza.app.model.StakeModel

class MultipleStakeItem(
    stakes: List<StakeModel>,
    marketId: String,
    rowNumber: Int,
    isExpanded: Boolean
) : StakeRowItem<ViewBinding>(stakes, marketId, rowNumber, isExpanded) {
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is MultipleStakeItem) return false
        // The stakes lists are compared element by element through StakeModel equals. For example,
        // toggling isExpanded on row 2 of a market leaves it the same item but with changed
        // contents.
        return otherItem.stakes == stakes
            && otherItem.marketId == marketId
            && otherItem.rowNumber == rowNumber
            && otherItem.isExpanded == isExpanded
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is MultipleStakeItem) return false
        // Identity is the market and row position, not the stakes. If row 2 of a market gets
        // entirely new stakes, it is still the same row and only redrawn.
        return otherItem.rowNumber == rowNumber
            && otherItem.marketId == marketId
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_stake_row_multiple, parent, false)
        // The barriers are not kept in the binding, but the layout must contain them or inflation
        // throws here.
        view.requireChild<Barrier>(R.id.names_bottom_barrier)
        view.requireChild<Barrier>(R.id.names_top_barrier)

        // The root appears twice: first typed as the ConstraintLayout root, then as a separate
        // view argument. Each requireChild call takes its view type from the matching constructor
        // parameter. The calls are grouped as four views per slot, in slot order 0 to 5.
        return app.binding.StatsProgressBinding(
            view as ConstraintLayout,
            view,
            view.requireChild(R.id.stake_0_name_text_view),
            view.requireChild(R.id.stake_0_progress_bar),
            view.requireChild(R.id.stake_0_value_background_view),
            view.requireChild(R.id.stake_0_value_text_view),
            view.requireChild(R.id.stake_1_name_text_view),
            view.requireChild(R.id.stake_1_progress_bar),
            view.requireChild(R.id.stake_1_value_background_view),
            view.requireChild(R.id.stake_1_value_text_view),
            view.requireChild(R.id.stake_2_name_text_view),
            view.requireChild(R.id.stake_2_progress_bar),
            view.requireChild(R.id.stake_2_value_background_view),
            view.requireChild(R.id.stake_2_value_text_view),
            view.requireChild(R.id.stake_3_name_text_view),
            view.requireChild(R.id.stake_3_progress_bar),
            view.requireChild(R.id.stake_3_value_background_view),
            view.requireChild(R.id.stake_3_value_text_view),
            view.requireChild(R.id.stake_4_name_text_view),
            view.requireChild(R.id.stake_4_progress_bar),
            view.requireChild(R.id.stake_4_value_background_view),
            view.requireChild(R.id.stake_4_value_text_view),
            view.requireChild(R.id.stake_5_name_text_view),
            view.requireChild(R.id.stake_5_progress_bar),
            view.requireChild(R.id.stake_5_value_background_view),
            view.requireChild(R.id.stake_5_value_text_view),
            view.requireChild(R.id.top_background_view)
        )
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // Works only with the binding built by inflateBinding above; any other binding class fails
        // the cast.
        return StakeRowViewHolder(binding as app.binding.StatsProgressBinding)
    }
}

// Finds a view the layout must contain, failing the way generated bindings do when it is absent
private fun <T : View> View.requireChild(id: Int): T =
    findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
