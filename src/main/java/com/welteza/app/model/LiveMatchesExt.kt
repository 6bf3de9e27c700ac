/*
 * Applies user trimming info to live matches and turns possibly null live matches into a
 * MatchChain.
 */
package com.welteza.app.model

import app.drive.LiveMatches
import app.drive.UserTrimmingInfo

fun LiveMatches.applyTrimmingInfo(info: UserTrimmingInfo?): LiveMatches {
    // A null info returns the receiver unchanged.
    return info?.let {
        LiveMatches(
            matches = matches.applyTrimmingInfo(info),
            whoHasLinked = whoHasLinked,
        )
    } ?: this
}

fun LiveMatches?.toMatchChain(): MatchChain {
    return this?.matches?.map { it.match }.toMatchChain()
}
