package com.welteza.app.repository

import com.welteza.app.model.MatchTab

interface MatchRepository {

    /**
     * Returns the MatchTab for the given match id, null when its status is unknown.
     */
    suspend fun getMatchTab(matchId: Long): MatchTab?
}
