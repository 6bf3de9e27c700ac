package app.domain.auth

import app.drive.MatchTypeWrapper

/**
 * Source of the match type shown by the video header tab.
 */
interface MatchTypeRepository {
    /** The match's current sport, id and type (line, live or results). */
    suspend fun getMatchTypeWrapper(matchId: Long): MatchTypeWrapper
}
