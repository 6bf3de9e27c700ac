/*
 * Linked match item that adds a stake list to the identity and content rules of MatchLinkedItem.
 * It also builds a change payload. getPayload pairs each stake of otherItem with this item's stake
 * of the same apid. It classifies each pair with getStakeChange and stores the resulting
 * StakeChanges under CHANGES.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import app.drive.Match
import com.welteza.app.model.StakeChanges
import com.welteza.app.ui.common.item.MatchStakeModel
import com.welteza.app.model.getStakeChange
import com.welteza.app.ui.common.viewHolder.MatchLinkedWithStakesVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class MatchLinkedWithStakesItem(
    // Основной матч для сравнения контэнта
    val baseMatch: Match,
    val linkedMatch: Match,
    val stakes: List<MatchStakeModel>,
    val bottomDividerVisible: Int,
    val bottomDividerNeedOffset: Boolean,
) : FlexibleItem() {

    override val layoutResId: Int = R.layout.item_match_linked_with_stakes

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = MatchLinkedWithStakesVH(view)

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchLinkedWithStakesItem) {
            return false
        }

        return otherItem.linkedMatch.id == linkedMatch.id
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchLinkedWithStakesItem) {
            return false
        }

        return otherItem.linkedMatch == linkedMatch &&
            otherItem.baseMatch == baseMatch &&
            otherItem.stakes == stakes &&
            otherItem.bottomDividerVisible == bottomDividerVisible &&
            otherItem.bottomDividerNeedOffset == bottomDividerNeedOffset
    }

    /**
     * The result is null only when otherItem is another class. Otherwise the map always holds the
     * CHANGES entry, even if no stake changed, in which case StakeChanges wraps an empty list.
     */
    override fun getPayload(otherItem: FlexibleItem): Map<Any, Any>? {
        if (otherItem !is MatchLinkedWithStakesItem) {
            return null
        }

        return HashMap<Any, Any>().apply {
            put(
                CHANGES,
                StakeChanges(
                    otherItem.stakes.mapNotNull {
                        // This item's stake goes first and otherItem's stake second; if no stake
                        // here has that apid, the first argument is null, and only the first match
                        // by apid is used. When getStakeChange returns null, return@mapNotNull
                        // drops the stake. Example: this holds apids 1 and 2, other holds 2 and 3.
                        // Apid 2 is compared with its match, apid 3 with null, and apid 1 is never
                        // looked at.
                        StakeChanges.Change(
                            changeType = getStakeChange(
                                stakes.firstOrNull { s ->
                                    s.stake.apid == it.stake.apid
                                }?.stake,
                                it.stake,
                            ) ?: return@mapNotNull null,
                            stakeApid = it.stake.apid,
                        )
                    }
                )
            )
        }
    }

    companion object {
        /**
         * Key for the payload map entry; code that reads the payload must look up StakeChanges
         * under this same string.
         */
        const val CHANGES = "MatchLinkedWithStakesItem_changes"
    }
}
