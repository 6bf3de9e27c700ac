package com.welteza.app.model

import app.drive.Match

/**
 * Compares ids only and returns the first matching entry, or null when none matches.
 */
fun List<FavouriteMatches.Entry>.forMatch(match: Match): FavouriteMatches.Entry? {
    return this.find { it.matchId == match.id }
}
