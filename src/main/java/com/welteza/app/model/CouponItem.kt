/*
 * Pairs a stake and its match with the rules for combining it in a coupon.
 */
package com.welteza.app.model

import app.drive.Match
import app.drive.Stake
import java.io.Serializable

data class CouponItem(
    val id: String,
    val stake: Stake,
    val match: Match,
    val constraints: CouponItemConstraints,
    val allowForExtra: Boolean,
): Serializable {
    /**
     * True if either constraint is LOCAL; computed once at construction.
     */
    val isLocal: Boolean = constraints.forMulti == CouponItemConstraints.ForMulti.LOCAL
            || constraints.forOrdinar == CouponItemConstraints.ForOrdinar.LOCAL
}
