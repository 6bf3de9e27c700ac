/*
 * Describes a list row pairing up to two stakes, each with an index, and it has no match id of its
 * own. Diffing first matches rows by the apids of their two stakes. It then compares the full
 * stake values and indexes to decide whether to redraw. It can pass a payload of change directions
 * for each slot so the holder can mark rises or falls. isExpired answers from the first stake that
 * is present.
 */
package app.stake.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemStakeDoubleType3Binding
import app.stake.holder.StakeDoubleType3ViewHolder
import adapter.BaseItem
import adapter.ItemViewHolder
import adapter.ListItem
import app.ui.support.ExpiryChecker
import com.welteza.app.model.StakeModel
import com.welteza.app.model.calculateChangeDirection

class StakeDoubleType3Item(
    val firstStake: StakeModel?,
    val secondStake: StakeModel?,
    val firstIndex: Int,
    val secondIndex: Int,
) : BaseItem<ItemStakeDoubleType3Binding>(), ExpiryChecker {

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
     * The map is built fresh on each call, and a key is set only when its slot yields a direction.
     * For example, if only the second stake changed, the map holds just the key for the second
     * slot.
     */
    override fun calculateChanges(otherItem: ListItem): Map<Any, Any>? {
        val otherItem = otherItem as? StakeDoubleType3Item ?: return null
        return hashMapOf<Any, Any>().apply {
            firstStake?.stake.calculateChangeDirection(otherItem.firstStake?.stake)?.let {
                this["StakeDoubleType3Item_change_direction_1"] = it
            }
            secondStake?.stake.calculateChangeDirection(otherItem.secondStake?.stake)?.let {
                this["StakeDoubleType3Item_change_direction_2"] = it
            }
        }
    }

    override fun isContentSame(otherItem: ListItem): Boolean {
        val otherItem = otherItem as? StakeDoubleType3Item ?: return false
        return otherItem.firstStake == firstStake &&
                otherItem.secondStake == secondStake &&
                otherItem.firstIndex == firstIndex &&
                otherItem.secondIndex == secondIndex
    }

    /**
     * Both sides' null slots compare equal, so a row keeps its identity while a slot stays empty,
     * and it also keeps it when the indexes change.
     */
    override fun isItemSame(otherItem: ListItem): Boolean {
        val otherItem = otherItem as? StakeDoubleType3Item ?: return false
        return otherItem.firstStake?.stake?.apid == firstStake?.stake?.apid &&
                otherItem.secondStake?.stake?.apid == secondStake?.stake?.apid
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemStakeDoubleType3Binding {
        return ItemStakeDoubleType3Binding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ItemStakeDoubleType3Binding): ItemViewHolder<*, *> {
        return StakeDoubleType3ViewHolder(binding)
    }
}
