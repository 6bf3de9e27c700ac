/*
 * Forms the base for match rows, holding a match, its stakes and display flags, and builds a
 * payload describing what changed between this item and a newer one, keyed by the companion
 * constants.
 */
package com.welteza.app.ui.common.item

import app.drive.Match
import com.welteza.app.model.scoreByTeam
import com.welteza.app.model.StakeChanges
import com.welteza.app.ui.common.item.MatchStakeModel
import com.welteza.app.model.getStakeChange
import com.welteza.app.uiCore.listCore.FlexibleItem

abstract class MatchAbstractItem(
    val match: Match,
    val stakes: List<MatchStakeModel>,
    val hasVideo: Boolean,
    val hasTimeline: Boolean,
    val bottomDividerVisibility: Int,
) : FlexibleItem() {

    /**
     * Returns null only when the other item is not a match item; otherwise the map always holds
     * CHANGES, even when that list is empty.
     */
    override fun getPayload(otherItem: FlexibleItem): Map<Any, Any>? {
        if (otherItem !is MatchAbstractItem) return null

        val diffMap = HashMap<Any, Any>()
        val changes = ArrayList<StakeChanges.Change>()
        otherItem.stakes.forEach {
            // Stakes are paired by apid; a new stake with no counterpart here gives a null source,
            // passed to getStakeChange as is.
            val sourceStake = stakes.find { m -> m.stake.apid == it.stake.apid }?.stake

            // Only non-null results are kept, each tagged with the new stake's apid, e.g. a
            // reported change for apid 7 yields Change(change, 7).
            getStakeChange(sourceStake, it.stake)?.let { change ->
                val stakeChange = StakeChanges.Change(change, it.stake.apid)
                changes.add(stakeChange)
            }
        }

        // Each team's score is compared on its own, so only the changed side gets a flag and an
        // unchanged score leaves its key absent.
        val (sourceScore1, sourceScore2) = match.matchInfo.scoreByTeam
        val (newScore1, newScore2) = otherItem.match.matchInfo.scoreByTeam

        if (sourceScore1 != newScore1) {
            diffMap[SCORE_1_IS_CHANGED] = true
        }
        if (sourceScore2 != newScore2) {
            diffMap[SCORE_2_IS_CHANGED] = true
        }
        diffMap[CHANGES] = StakeChanges(changes)

        return diffMap
    }

    companion object {
        const val SCORE_1_IS_CHANGED = "MatchItem_score1Changed"
        const val SCORE_2_IS_CHANGED = "MatchItem_score2Changed"
        const val CHANGES = "MatchItem_changes"
    }
}
