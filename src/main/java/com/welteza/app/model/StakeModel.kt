/*
 * Wraps a stake, its match and its coupon state, and sets the enabled, selected and clickable
 * flags once, at construction, from the coupon state and match status. Equality, hashing and the
 * string form use only the four constructor values.
 */
package com.welteza.app.model

import app.drive.Match
import com.welteza.app.model.MatchStatus
import app.drive.Stake
import java.io.Serializable

class StakeModel(
    val stake: Stake,
    val match: Match,
    val canFastBet: Boolean,
    val couponItemState: CouponItemState
) : Serializable {

    /**
     * Declared before init, so it is already set when the Added and NotAdded branches read it.
     */
    val progress: Boolean = couponItemState.inProgress

    val enabled: Boolean
    val selected: Boolean
    val clickable: Boolean

    init {
        // The when has no else branch, so every val is definitely assigned only while these four
        // branches cover every CouponItemState. A new state needs a branch here.
        when (couponItemState) {
            is CouponItemState.Added -> {
                // Example: Added with status NORMAL and inProgress false gives enabled true. Any
                // other status disables it, yet it stays selected and clickable.
                enabled = match.status == MatchStatus.NORMAL && progress.not()
                selected = true
                clickable = true
            }
            is CouponItemState.Adding -> {
                enabled = false
                selected = true
                clickable = false
            }
            is CouponItemState.Deleting -> {
                enabled = false
                selected = false
                clickable = false
            }
            is CouponItemState.NotAdded -> {
                enabled = match.status == MatchStatus.NORMAL && progress.not()
                selected = false
                clickable = true
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StakeModel) return false

        if (stake != other.stake) return false
        if (match != other.match) return false
        if (canFastBet != other.canFastBet) return false
        if (couponItemState != other.couponItemState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = stake.hashCode()
        result = 31 * result + match.hashCode()
        result = 31 * result + canFastBet.hashCode()
        result = 31 * result + couponItemState.hashCode()
        return result
    }

    override fun toString(): String {
        return "StakeModel(stake=$stake, match=$match, canLansaVo=$canFastBet, couponItemState=$couponItemState)"
    }
}
