/*
 * Describes a list row that holds up to two stakes side by side, each with its own index.
 * isItemSame decides identity from the apids of the two stakes. isContentSame then decides whether
 * the row must be redrawn. calculateChanges builds a payload of change directions for each slot
 * between the two versions. isExpired lets other code ask whether this row refers to a given match
 * id and apid.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemStakeDoubleType2Binding
import app.stake.holder.StakeDoubleType1ViewHolder
import adapter.BaseItem
import adapter.ItemViewHolder
import adapter.ListItem
import app.ui.support.ExpiryChecker
import com.welteza.app.model.StakeModel
import com.welteza.app.model.calculateChangeDirection

class StakeDoubleType2Item(
    val matchId: String?,
    val firstStake: StakeModel?,
    val secondStake: StakeModel?,
    val firstIndex: Int,
    val secondIndex: Int,
) : BaseItem<ItemStakeDoubleType2Binding>(), ExpiryChecker {

    // Only the first present stake is checked against the given match id and apid.
    override fun isExpired(matchId: Long, apid: String): Boolean {
        return when {
            firstStake != null -> {
                firstStake.match.id == matchId && firstStake.stake.apid == apid
            }
            secondStake != null -> {
                secondStake.match.id == matchId && secondStake.stake.apid == apid
            }
            else -> {
                false
            }
        }
    }

    /**
     * Returns null when the other item is of another type. Otherwise the map gets one entry per
     * slot, and only where calculateChangeDirection gives a non-null result, so the map may be
     * empty.
     */
    override fun calculateChanges(otherItem: ListItem): Map<Any, Any>? {
        val otherItem = otherItem as? StakeDoubleType2Item ?: return null
        return hashMapOf<Any, Any>().apply {
            firstStake?.stake.calculateChangeDirection(otherItem.firstStake?.stake)?.let {
                this["StakeDoubleType2Item_change_direction_1"] = it
            }
            secondStake?.stake.calculateChangeDirection(otherItem.secondStake?.stake)?.let {
                this["StakeDoubleType2Item_change_direction_2"] = it
            }
        }
    }

    override fun isContentSame(otherItem: ListItem): Boolean {
        val otherItem = otherItem as? StakeDoubleType2Item ?: return false
        return otherItem.matchId == matchId &&
                otherItem.firstStake == firstStake &&
                otherItem.secondStake == secondStake &&
                otherItem.firstIndex == firstIndex &&
                otherItem.secondIndex == secondIndex
    }

    /**
     * Identity rests only on the two apids. A row whose stake values change keeps its identity and
     * is then checked by isContentSame. Two rows with both slots null count as the same item.
     */
    override fun isItemSame(otherItem: ListItem): Boolean {
        val otherItem = otherItem as? StakeDoubleType2Item ?: return false
        return otherItem.firstStake?.stake?.apid == firstStake?.stake?.apid &&
                otherItem.secondStake?.stake?.apid == secondStake?.stake?.apid
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemStakeDoubleType2Binding {
        return ItemStakeDoubleType2Binding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ItemStakeDoubleType2Binding): ItemViewHolder<*, *> {
        return StakeDoubleType1ViewHolder(binding)
    }
}
