package com.welteza.app.repository

import com.welteza.app.model.MatchTab

interface MatchRepository {

    /**
     * Returns a non-null MatchTab for the given match id.
     */
    suspend fun getMatchTab(matchId: Long): MatchTab
}
