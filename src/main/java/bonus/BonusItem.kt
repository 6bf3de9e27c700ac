/*
 * Wraps a bonus with its active and enabled flags as a list item that inflates its own card layout
 * and creates a BonusViewHolder.
 */
package bonus

import adapter.SimpleBaseItem
import adapter.ItemViewHolder
import adapter.ListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.DoubleCardItemBinding
import app.bonus.BonusViewHolder
import com.welteza.app.model.Bonus

data class BonusItem(
    val bonus: Bonus,
    val isActive: Boolean,
    val isEnabled: Boolean,
) : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return DoubleCardItemBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): ItemViewHolder<*, *> {
        return BonusViewHolder(binding as DoubleCardItemBinding)
    }

    /**
     * Identity is the bonus id, so a change in state for the same bonus counts as the same row.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return otherItem is BonusItem
                && otherItem.bonus.bonusId == bonus.bonusId
    }

    /**
     * Uses data-class equality, so any difference in the bonus or in either flag counts as a
     * content change.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return otherItem is BonusItem
                && otherItem == this
    }

}
