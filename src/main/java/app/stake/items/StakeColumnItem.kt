/*
 * Describes one stake cell in a multi-column group, and the cell may have no stake. The item
 * compares itself to another StakeColumnItem in two ways: by model, column count and column index,
 * or by position, group and stake apid. It reports the change direction between the two models as
 * a payload. Its binding is built from a ConstraintLayout row whose four child views are required,
 * and the binding goes to a StakeColumnViewHolder.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.StakeColumnBinding
import app.stake.holder.StakeColumnViewHolder
import app.timeline2.ColumnCountProvider
import app.ui.support.ExpiryChecker
import com.welteza.app.kz.R
import com.welteza.app.model.StakeModel
import com.welteza.app.model.calculateChangeDirection
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import androidx.viewbinding.ViewBinding

class StakeColumnItem(
        val stakeModel: StakeModel?,
        val position: Int,
        override val columnCount: Int,
        val groupId: Int,
        val columnIndex: Int,
) : SimpleBaseItem(),
        ColumnCountProvider,
        ExpiryChecker {

    override fun isExpired(matchId: Long, apid: String): Boolean {
        // A null stakeModel never matches, so an empty cell is never expired; otherwise both the
        // match id and the stake apid must equal the arguments.
        return stakeModel?.let { it.match.id == matchId && it.stake.apid == apid } ?: false
    }

    override fun getChangePayload(otherItem: ListItem): Map<Any, Any>? {
        // Items of another type yield null rather than an empty map.
        if (otherItem !is StakeColumnItem) return null

        val map = hashMapOf<Any, Any>()

        val stakeChangeDirection = calculateChangeDirection(stakeModel?.stake, otherItem.stakeModel?.stake)
        // A direction is stored under this key only when it is non-null, so the map is empty when
        // calculateChangeDirection returns nothing.
        stakeChangeDirection?.let { map["StakeColumnItem_change_direction"] = it }

        return map
    }

    override fun isSameItem(otherItem: ListItem): Boolean = otherItem is StakeColumnItem &&
            otherItem.stakeModel == stakeModel && otherItem.columnCount == columnCount &&
            otherItem.columnIndex == columnIndex

    /**
     * Two empty cells in the same position and group match here, since their null apids compare
     * equal.
     */
    override fun isSameContent(otherItem: ListItem): Boolean = otherItem is StakeColumnItem && otherItem.position == position &&
            otherItem.groupId == groupId &&
            otherItem.stakeModel?.stake?.apid == stakeModel?.stake?.apid

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_stake_column, parent, false)
        val constraintLayout = view as ConstraintLayout

        return StakeColumnBinding(
                constraintLayout,
                view.findViewByIdWithCheck(R.id.name_text_view),
                view.findViewByIdWithCheck(R.id.progress_bar),
                view.findViewByIdWithCheck(R.id.value_background_view),
                view.findViewByIdWithCheck(R.id.value_text_view)
        )
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder = StakeColumnViewHolder(binding as StakeColumnBinding)
}

// Looks up a view of the layout and fails with the missing view's resource name.
private fun <T : View> View.findViewByIdWithCheck(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
