package com.welteza.app.model

import app.drive.Match
import app.drive.Stake
import app.drive.StakeName

/** The stake's display name. */
val StakeName.text: String get() = value

/** The technical name, such as "П1" or "Х", that tells the main outcomes apart. */
val StakeName.type: String get() = technicalValue

fun Stake.isMainStake(): IsMainStake {
    // П is Cyrillic. X is matched in both its Latin and Cyrillic forms, in upper and lower case.
    return when (name.type) {
        "П1", "п1" -> IsMainStake.FIRST
        "П2", "п2" -> IsMainStake.SECOND
        "X", "x", "Х", "х" -> IsMainStake.DRAW
        else -> IsMainStake.NOT
    }
}

fun Stake.isTotalOrHandicap(): Boolean {
    // The fifth ':'-separated part of the id; a missing part or a placeholder value means false
    val specifier = apid.split(":").getOrNull(4)
        ?.lowercase()

    return when (specifier) {
        null, "9999", "-9999", "null" -> false
        else -> true
    }
}

fun Stake.toCouponItem(match: Match) = CouponItem(
    id = apid,
    stake = this,
    match = match,
    Defaults.couponItemConstraints,
    allowForExtra = this.coefficient.valueBigDecimal >= Express.MIN_COEFFICIENT_FOR_EXTRA
)
