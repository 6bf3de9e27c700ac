/*
 * Looks up a match's video entry in a map keyed by match id.
 */
package com.welteza.app.model

import app.drive.Match
import video.MatchVideoEntry

fun Map<Long, MatchVideoEntry?>.checkAvailability(check: MatchVideoIdCheck): MatchVideoAvailability {
    // A missing key and a key mapped to null both give NOT.
    val entry = get(check.matchId) ?: return MatchVideoAvailability.NOT
    return entry.checkAvailability(check)
}

fun Map<Long, MatchVideoEntry?>.hasVideo(match: Match): Boolean {
    val matchVideoIdCheck = match.toMatchVideoIdCheck()
    // A scheduled video (WILL_BE) counts as having video, the same as one already on air.
    return when (checkAvailability(matchVideoIdCheck)) {
        MatchVideoAvailability.NOT -> false
        MatchVideoAvailability.WILL_BE, MatchVideoAvailability.IS_ON_NOW -> true
    }
}
