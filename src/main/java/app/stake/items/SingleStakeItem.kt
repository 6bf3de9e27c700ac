/*
 * Shows a single stake as a market row, using a layout with just one stake slot. The stake is
 * passed to StakeRowItem as a one-element list, so shared row code sees a list like every other
 * stake row. Identity comes from the stake's apid rather than the row position. inflateBinding
 * builds a SingleStakeProgressRowBinding that StakeRowSingleViewHolder consumes.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.binding.SingleStakeProgressRowBinding
import app.stake.holder.StakeRowSingleViewHolder
import com.welteza.app.kz.R
import com.welteza.app.model.StakeModel

class SingleStakeItem(
    marketId: String,
    rowNumber: Int,
    isExpanded: Boolean,
    val stakeModel: StakeModel
) : StakeRowItem<ViewBinding>(listOf(stakeModel), marketId, rowNumber, isExpanded) {

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is SingleStakeItem) return false
        // stakeModel is compared directly, which is equivalent to comparing the one-element stakes
        // list.
        return otherItem.stakeModel == stakeModel
            && otherItem.marketId == marketId
            && otherItem.rowNumber == rowNumber
            && otherItem.isExpanded == isExpanded
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is SingleStakeItem) return false
        // Unlike MultipleStakeItem, marketId and rowNumber are ignored. A stake with the same apid
        // that moves from row 1 to row 3 is the same item with changed contents.
        return otherItem.stakeModel.stake.apid == stakeModel.stake.apid
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_stake_row_single, parent, false)

        // Only slot 0 exists here. The root is passed both as the ConstraintLayout root and as a
        // plain view argument.
        return app.binding.SingleStakeProgressRowBinding(
            view as ConstraintLayout,
            view,
            view.requireChild(R.id.stake_0_name_text_view),
            view.requireChild(R.id.stake_0_progress_bar),
            view.requireChild(R.id.stake_0_value_background_view),
            view.requireChild(R.id.stake_0_value_text_view),
            view.requireChild(R.id.top_background_view)
        )
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        // Expects the binding created by this item's inflateBinding.
        return StakeRowSingleViewHolder(binding as app.binding.SingleStakeProgressRowBinding)
    }
}

// Finds a view the layout must contain, failing the way generated bindings do when it is absent
private fun <T : View> View.requireChild(id: Int): T =
    findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
