/*
 * Base for match rows holding a match, its stakes and display flags. As an ExpiryChecker it tells
 * whether a match ID and stake apid belong to this row, and calculateChanges returns coefficient
 * change directions between two match rows in a map under one key.
 */
package app.match.list

import androidx.viewbinding.ViewBinding
import app.drive.Match
import adapter.BaseItem
import adapter.ListItem
import app.ui.support.ExpiryChecker
import com.welteza.app.model.FavouriteMatchUIModel
import com.welteza.app.model.MatchesFrom
import com.welteza.app.model.StakeChanges
import com.welteza.app.model.StakeModel
import com.welteza.app.model.calculateChangeDirection

abstract class MatchItemDelegate<VB : ViewBinding>(
    val isLive: Boolean,
    val match: Match,
    stakes: List<StakeModel>,
    val isFavourite: Boolean,
    val isHighlighted: Boolean,
    val isExpandable: Boolean,
    val matchesFrom: MatchesFrom,
    val isCompactLayout: Boolean,
    val showOdds: Boolean,
    val favouriteMatch: FavouriteMatchUIModel,
) : BaseItem<VB>(), ExpiryChecker {

    val stakes: List<StakeModel> = stakes

    /**
     * True only when the ID is this match's and some stake has the given apid; an empty stakes
     * list always gives false.
     */
    override fun isExpired(id: Long, apid: String): Boolean {
        return match.id == id && stakes.find { it.stake.apid == apid } != null
    }

    override fun calculateChanges(otherItem: ListItem): Map<Any, Any>? {
        // Non-match items give null; for match rows the map always holds the key, with an empty
        // StakeChanges when no direction is found.
        if (otherItem !is MatchItemDelegate<*>) return null
        val map = HashMap<Any, Any>()

        // coefficient moves of the other item's stakes compared to the stakes of this item
        val stakeChanges = mutableListOf<StakeChanges.Change>()
        for (otherStake in otherItem.stakes) {
            // If this row has apid x and the other has x and y, y is compared against null; stakes
            // present only in this row are never visited.
            val currentStake = stakes.firstOrNull { it.stake.apid == otherStake.stake.apid }
            val direction = calculateChangeDirection(currentStake?.stake, otherStake.stake)
            if (direction != null) {
                stakeChanges += StakeChanges.Change(otherStake.stake.apid, direction)
            }
        }
        map["MatchItem_stake_changes"] = StakeChanges(stakeChanges)

        return map
    }
}
