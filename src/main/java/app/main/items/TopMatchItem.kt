/*
 * Wraps one top-match model as a list row that a diffing list adapter can compare and render. Row
 * identity comes from the match id, so a refreshed model for the same match is treated as the same
 * row. Full content equality, which includes the position and highlight flags, decides whether
 * that row is rebound, and a change payload carries the favourite toggle. As an expiry checker, it
 * reports whether any of the match's market outcomes holds a stake with a given apid. Views are
 * inflated as a multi-row binding and handed to the matching view holder.
 */
package app.main.items

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import adapter.SimpleBaseItem
import adapter.ItemViewHolder
import adapter.ListItem
import app.binding.MultiRowBinding
import app.topmatches.TopMatchViewHolder2
import app.ui.support.ExpiryChecker

import com.welteza.app.model.TopMatchUIModel

class TopMatchItem(
    val topMatchUIModel: TopMatchUIModel,
    val isFirst: Boolean,
    val isLast: Boolean,
    val isHighlighted: Boolean,
) : SimpleBaseItem(), ExpiryChecker {

    val topMatch: TopMatchUIModel get() = topMatchUIModel

    // True when any outcome of this match carries a stake with the given apid.
    override fun isExpired(matchId: Long, apid: String): Boolean {
        // A different match id answers false before any outcome is inspected.
        if (topMatchUIModel.match.id != matchId) {
            return false
        }
        // The main group's outcomes are nullable, so a missing outcome yields null, which never
        // equals the non-null apid. The checks return on the first hit: an apid on outcomeX
        // returns true before the totals group is read.
        if (topMatchUIModel.mainMG != null) {
            if (topMatchUIModel.mainMG.outcome1?.stake?.apid == apid) {
                return true
            }
            if (topMatchUIModel.mainMG.outcomeX?.stake?.apid == apid) {
                return true
            }
            if (topMatchUIModel.mainMG.outcome2?.stake?.apid == apid) {
                return true
            }
        }
        // In the totals, handicap and double-chance groups only the group itself may be absent;
        // their outcomes and stakes are read directly.
        if (topMatchUIModel.totalsMG != null) {
            if (topMatchUIModel.totalsMG.outcome1.stake.apid == apid) {
                return true
            }
            if (topMatchUIModel.totalsMG.outcome2.stake.apid == apid) {
                return true
            }
        }
        if (topMatchUIModel.handicapsMG != null) {
            if (topMatchUIModel.handicapsMG.outcome1.stake.apid == apid) {
                return true
            }
            if (topMatchUIModel.handicapsMG.outcome2.stake.apid == apid) {
                return true
            }
        }
        if (topMatchUIModel.doubleChancesMG != null) {
            if (topMatchUIModel.doubleChancesMG.outcome1X.stake.apid == apid) {
                return true
            }
            if (topMatchUIModel.doubleChancesMG.outcome12.stake.apid == apid) {
                return true
            }
            if (topMatchUIModel.doubleChancesMG.outcomeX2.stake.apid == apid) {
                return true
            }
        }
        return false
    }

    /**
     * The payload has two keys: a flag that is true when the two items' favourite isAdded values
     * differ, and this item's own model. For example, isAdded true here and false on the other
     * gives true. Different ids or item types give null.
     */
    override fun getChangePayload(otherItem: ListItem): Map<String, Any>? {
        return if (otherItem is TopMatchItem && otherItem.topMatchUIModel.match.id == topMatchUIModel.match.id) {
            return mapOf(
                "TopMatchItem_effect" to
                    (topMatchUIModel.favouriteMatchUIModel.isAdded != otherItem.topMatchUIModel.favouriteMatchUIModel.isAdded),
                "TopMatchItem_old_top_match_item" to
                    topMatchUIModel,
            )
        } else {
            null
        }
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return if (otherItem is TopMatchItem) {
            // The position flags are compared as well, so a row that only becomes first or last
            // still counts as changed and is rebound.
            otherItem.topMatchUIModel == topMatchUIModel &&
                otherItem.isFirst == isFirst &&
                otherItem.isLast == isLast &&
                otherItem.isHighlighted == isHighlighted
        } else {
            false
        }
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return if (otherItem is TopMatchItem) {
            // Only the match id is compared. Any change to odds or favourites for that id is left
            // to areContentsTheSame and the payload.
            otherItem.topMatchUIModel.match.id == topMatchUIModel.match.id
        } else {
            false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // Passing false leaves attaching the view to the list, which adds rows itself.
        return MultiRowBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): ItemViewHolder<*, *> {
        // The cast holds only for bindings made by inflateBinding above; any other binding type
        // throws.
        val blb = (binding as MultiRowBinding)
        return TopMatchViewHolder2(blb)
    }

}
