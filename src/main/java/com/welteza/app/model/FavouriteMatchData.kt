/*
 * A Serializable snapshot of a match's identifying and display details, which asFavouriteMatch
 * wraps into a FavouriteMatch.
 */
package com.welteza.app.model

import java.io.Serializable

data class FavouriteMatchData(
    val matchId: Long,
    val matchType: MatchType,
    val matchName: String,
    val matchDate: Long,
    val champName: String,
    val sportId: Int,
    val team1Name: String,
    val team2Name: String,
    val betRadarId: Long
) : Serializable {
    
    /**
     * The add date is stamped with the current wall-clock time in milliseconds at the moment of
     * the call.
     */
    fun asFavouriteMatch(favouriteMatchType: FavouriteMatchType) = FavouriteMatch(
        data = this,
        type = favouriteMatchType,
        addDate = System.currentTimeMillis()
    )
    
}
