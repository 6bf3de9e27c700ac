/*
 * Describes one stake shown as a default progress row, tied to a list position and a column count.
 * To be the same item it needs an equal model plus an equal position and column count, while its
 * content check compares only stake apids. Its change payload holds the direction that
 * calculateChangeDirection finds between the two stakes. The binding is a ProgressRowBinding over
 * the item_stake_default views and is handed to a StakeDefaultViewHolder.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ProgressRowBinding
import app.stake.holder.StakeDefaultViewHolder
import app.ui.support.ExpiryChecker
import com.welteza.app.kz.R
import com.welteza.app.model.StakeModel
import com.welteza.app.model.calculateChangeDirection
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import androidx.viewbinding.ViewBinding

class StakeDefaultItem(
        val stakeModel: StakeModel,
        val position: Int,
        val columnCount: Int,
) : SimpleBaseItem(),
        ExpiryChecker {

    override fun isExpired(matchId: Long, apid: String): Boolean {
        // Both the match id and the stake apid must equal the arguments for the item to count as
        // expired.
        return stakeModel.let { it.match.id == matchId && it.stake.apid == apid }
    }

    override fun getChangePayload(otherItem: ListItem): Map<Any, Any>? {
        if (otherItem !is StakeDefaultItem) return null

        val map = hashMapOf<Any, Any>()

        val stakeChangeDirection = calculateChangeDirection(stakeModel.stake, otherItem.stakeModel.stake)
        // A direction is stored only when one is returned; other item types get null from the
        // check above, so a type mismatch can be told apart from an empty map.
        stakeChangeDirection?.let { map["StakeDefaultItem_change_direction"] = it }

        return map
    }

    override fun isSameItem(otherItem: ListItem): Boolean = otherItem is StakeDefaultItem && otherItem.stakeModel == stakeModel &&
            otherItem.position == position &&
            otherItem.columnCount == columnCount

    override fun isSameContent(otherItem: ListItem): Boolean = otherItem is StakeDefaultItem && otherItem.stakeModel.stake.apid == stakeModel.stake.apid

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_stake_default, parent, false)
        val constraintLayout = view as ConstraintLayout

        // Each of the four child views is looked up with a check, so a layout missing one fails
        // with that view's resource name.
        return ProgressRowBinding(
                constraintLayout,
                view.findViewByIdWithCheck(R.id.name_text_view),
                view.findViewByIdWithCheck(R.id.progress_bar),
                view.findViewByIdWithCheck(R.id.value_background_view),
                view.findViewByIdWithCheck(R.id.value_text_view)
        )
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder = StakeDefaultViewHolder(binding as ProgressRowBinding)
}

// Looks up a view of the layout and fails with the missing view's resource name.
private fun <T : View> View.findViewByIdWithCheck(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
