/*
 * Base for list rows that show a list of stakes for one market. Subclasses supply the binding and
 * view holder. The shared logic answers expiry queries over the whole row and builds a diff
 * payload of stake changes, paired by apid.
 */
package app.stake.items

import adapter.BaseItem
import adapter.ListItem
import app.ui.support.ExpiryChecker
import com.welteza.app.model.StakeChanges
import com.welteza.app.model.StakeModel
import com.welteza.app.model.calculateChangeDirection
import androidx.viewbinding.ViewBinding

abstract class StakeRowItem<VB : ViewBinding>(
    val stakes: List<StakeModel>,
    val marketId: String,
    val rowNumber: Int,
    val isExpanded: Boolean
) : BaseItem<VB>(), ExpiryChecker {

    // True when any stake of the row matches the given match id and apid.
    override fun isExpired(matchId: Long, apid: String): Boolean {
        stakes.forEach {
            if (it.match.id == matchId && it.stake.apid == apid)
                return true
        }
        return false
    }

    override fun calculateChanges(otherItem: ListItem): Map<Any, Any>? {
        // Accepts any StakeRowItem subclass. Each new stake is paired with the current stake that
        // has the same apid. When no current stake matches, the call runs on a null receiver. Only
        // non-null directions are kept, but the key is always set. For example, if the current
        // apids are A and B and the new ones are A and C, then A is compared directly and C is
        // compared against null.
        val otherItem = otherItem as? StakeRowItem<*> ?: return null
        return hashMapOf<Any, Any>().apply {
            this["StakeRowItem_stake_changes"] =
                StakeChanges(otherItem.stakes.mapNotNull { newStake ->
                    stakes
                        .find { currentStake -> currentStake.stake.apid == newStake.stake.apid }
                        ?.stake
                        .calculateChangeDirection(newStake.stake)
                        ?.let { StakeChanges.Change(newStake.stake.apid, it) }
                })
        }
    }
}
