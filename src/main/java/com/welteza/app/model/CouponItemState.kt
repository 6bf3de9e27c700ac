/*
 * Records where one stake stands against the coupon: absent, present, being added or being
 * removed. Each state also carries an inProgress flag for pending work.
 */
package com.welteza.app.model

import app.drive.Match
import app.drive.Stake
import java.io.Serializable

sealed class CouponItemState : Serializable {
    abstract val inProgress: Boolean

    data class NotAdded(
        override val inProgress: Boolean,
        val stake: Stake,
        val match: Match,
    ) : CouponItemState()

    data class Added(
        override val inProgress: Boolean,
        val item: CouponItem,
    ) : CouponItemState()

    /**
     * Keeps the stake's apid beside the item, and is the only state whose inProgress defaults to
     * false.
     */
    data class Adding(
        override val inProgress: Boolean = false,
        val item: CouponItem,
        val stakeApid: String,
    ) : CouponItemState()

    data class Deleting(
        override val inProgress: Boolean,
        val item: CouponItem,
    ) : CouponItemState()
}
