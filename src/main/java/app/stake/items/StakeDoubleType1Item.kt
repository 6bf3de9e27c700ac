/*
 * Describes a group row that shows two stakes side by side under an optional group name, and
 * either stake may be absent. Expiry, change payloads and content checks each look at the first
 * and second stake separately, and the payload has one key per stake. The binding collects, from
 * item_stake_double_type_1, the group name, two progress bars and each stake's name, background
 * and value views. A StakeDoubleViewHolder then takes the binding.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ProgressDetailsBinding
import app.stake.holder.StakeDoubleViewHolder
import app.ui.support.ExpiryChecker
import com.welteza.app.kz.R
import com.welteza.app.model.StakeModel
import com.welteza.app.model.calculateChangeDirection
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import androidx.viewbinding.ViewBinding

class StakeDoubleType1Item(
        val groupName: String?,
        val firstStake: StakeModel?,
        val secondStake: StakeModel?,
        val position: Int,
        val columnIndex: Int,
) : SimpleBaseItem(),
        ExpiryChecker {

    override fun isExpired(matchId: Long, apid: String): Boolean {
        // When firstStake is present the result comes from it alone and secondStake is not
        // checked; e.g. a first stake of match 5 and a second stake of match 9 give false when
        // asked about match 9.
        firstStake?.let { return it.match.id == matchId && it.stake.apid == apid }
        // Reached only when firstStake is null.
        secondStake?.let { return it.match.id == matchId && it.stake.apid == apid }

        // When both stakes are null the row is never expired.
        return false
    }

    override fun getChangePayload(otherItem: ListItem): Map<Any, Any>? {
        if (otherItem !is StakeDoubleType1Item) return null

        val map = hashMapOf<Any, Any>()

        val firstStakeChangeDirection = calculateChangeDirection(firstStake?.stake, otherItem.firstStake?.stake)
        firstStakeChangeDirection?.let { map["StakeDoubleType1Item_change_direction_1"] = it }

        val secondStakeChangeDirection = calculateChangeDirection(secondStake?.stake, otherItem.secondStake?.stake)
        // Each key is written only for a non-null direction, so the map can hold zero, one or two
        // entries.
        secondStakeChangeDirection?.let { map["StakeDoubleType1Item_change_direction_2"] = it }

        return map
    }

    override fun isSameItem(otherItem: ListItem): Boolean = otherItem is StakeDoubleType1Item &&
            otherItem.groupName == groupName &&
            otherItem.firstStake == firstStake &&
            otherItem.secondStake == secondStake &&
            otherItem.position == position &&
            otherItem.columnIndex == columnIndex

    override fun isSameContent(otherItem: ListItem): Boolean = otherItem is StakeDoubleType1Item &&
            otherItem.firstStake?.stake?.apid == firstStake?.stake?.apid && otherItem.secondStake?.stake?.apid == secondStake?.stake?.apid

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_stake_double_type_1, parent, false)
        val constraintLayout = view as ConstraintLayout

        return ProgressDetailsBinding(
                constraintLayout,
                view.findViewByIdWithCheck(R.id.group_name_text_view),
                view.findViewByIdWithCheck(R.id.progress_bar_1),
                view.findViewByIdWithCheck(R.id.progress_bar_2),
                view.findViewByIdWithCheck(R.id.stake_1_name_text_view),
                view.findViewByIdWithCheck(R.id.stake_1_value_background_view),
                view.findViewByIdWithCheck(R.id.stake_1_value_text_view),
                view.findViewByIdWithCheck(R.id.stake_2_name_text_view),
                view.findViewByIdWithCheck(R.id.stake_2_value_background_view),
                view.findViewByIdWithCheck(R.id.stake_2_value_text_view)
        )
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder = StakeDoubleViewHolder(binding as ProgressDetailsBinding)
}

// Looks up a view of the layout and fails with the missing view's resource name.
private fun <T : View> View.findViewByIdWithCheck(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
