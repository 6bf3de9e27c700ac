/*
 * Applies user trimming info to every stake of a match or list of matches. A null info returns the
 * input instance unchanged.
 */
package com.welteza.app.model

import app.common.util.applyBetInfo
import app.drive.MatchWithStakes
import app.drive.UserTrimmingInfo

fun MatchWithStakes.applyTrimmingInfo(info: UserTrimmingInfo?): MatchWithStakes {
    if (info == null) return this

    // copy builds a new match with a new stakes list, so the receiver itself is left as it was.
    return copy(stakes = stakes.map { stake -> stake.applyBetInfo(info) })
}

fun List<MatchWithStakes>.applyTrimmingInfo(info: UserTrimmingInfo?): List<MatchWithStakes> {
    if (info == null) return this

    return map { matchWithStakes -> matchWithStakes.applyTrimmingInfo(info) }
}
