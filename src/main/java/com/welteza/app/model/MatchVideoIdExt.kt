/*
 * Decides how one video entry relates to a match, given that match's id, type and start time.
 */
package com.welteza.app.model

import com.welteza.app.model.MatchType
import video.MatchVideoEntry

/**
 * A mismatched match id gives NOT before the type is considered.
 */
fun MatchVideoEntry.checkAvailability(check: MatchVideoIdCheck): MatchVideoAvailability =
    if (check.matchId != matchId) MatchVideoAvailability.NOT
    else when (check.matchType) {
        MatchType.LINE -> {
            if (isOnNow) MatchVideoAvailability.IS_ON_NOW
            else MatchVideoAvailability.WILL_BE
        }
        MatchType.LIVE -> {
            if (isOnNow) MatchVideoAvailability.IS_ON_NOW
            else {
                // A live match with no video on air and a past start time gives NOT.
                if (check.wasStarted()) MatchVideoAvailability.NOT
                else MatchVideoAvailability.WILL_BE
            }
        }
        MatchType.RESULTS -> MatchVideoAvailability.NOT
    }
