/*
 * Describes the last stake cell of a column row, and this cell always has a stake model. It is the
 * same item as another StakeColumnLastItem when the models are equal with ==, and its content is
 * unchanged when their stake apids agree. A change payload carries the direction that
 * calculateChangeDirection finds between the two stakes. Its binding needs a ConstraintLayout root
 * with name, progress, background and value views, and goes to a StakeColumnLastViewHolder.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.StakeColumnLastBinding
import app.stake.holder.StakeColumnLastViewHolder
import app.ui.support.ExpiryChecker
import com.welteza.app.kz.R
import com.welteza.app.model.StakeModel
import com.welteza.app.model.calculateChangeDirection
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import androidx.viewbinding.ViewBinding

class StakeColumnLastItem(
        val stakeModel: StakeModel,
) : SimpleBaseItem(),
        ExpiryChecker {

    override fun isExpired(matchId: Long, apid: String): Boolean {
        // Expired only when both the match id and the stake apid equal the arguments, e.g. a model
        // of match 7 with apid "A" checked against (7, "B") gives false.
        return stakeModel.let { it.match.id == matchId && it.stake.apid == apid }
    }

    override fun getChangePayload(otherItem: ListItem): Map<Any, Any>? {
        if (otherItem !is StakeColumnLastItem) return null

        val map = hashMapOf<Any, Any>()

        val stakeChangeDirection = calculateChangeDirection(stakeModel.stake, otherItem.stakeModel.stake)
        // The map stays empty when no direction is returned, while other item types get null
        // instead of a map.
        stakeChangeDirection?.let { map["StakeColumnLastItem_change_direction"] = it }

        return map
    }

    override fun isSameItem(otherItem: ListItem): Boolean =
            otherItem is StakeColumnLastItem && otherItem.stakeModel == stakeModel

    override fun isSameContent(otherItem: ListItem): Boolean =
            otherItem is StakeColumnLastItem && otherItem.stakeModel.stake.apid == stakeModel.stake.apid

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_stake_column_last, parent, false)
        // A root that is not a ConstraintLayout fails this cast, and a missing child view fails in
        // findViewByIdWithCheck with its resource name.
        val constraintLayout = view as ConstraintLayout

        return StakeColumnLastBinding(
                constraintLayout,
                view.findViewByIdWithCheck(R.id.name_text_view),
                view.findViewByIdWithCheck(R.id.progress_bar),
                view.findViewByIdWithCheck(R.id.value_background_view),
                view.findViewByIdWithCheck(R.id.value_text_view)
        )
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder = StakeColumnLastViewHolder(binding as StakeColumnLastBinding)
}

// Looks up a view of the layout and fails with the missing view's resource name.
private fun <T : View> View.findViewByIdWithCheck(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
