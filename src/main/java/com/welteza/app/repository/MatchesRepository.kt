/*
 * Suspend lookups: the matches of one championship by sport id, live flag, champ id and time, and
 * a text search returning a SearchMatchesBundle.
 */
package com.welteza.app.repository

import com.welteza.app.model.MatchWithStakesAndLinkedMatches
import com.welteza.app.model.SearchMatchesBundle

interface MatchesRepository {

    suspend fun getMatchChampionships(
        sportId: Int,
        isLive: Boolean,
        champId: Long,
        time: Int
    ): List<MatchWithStakesAndLinkedMatches>

    suspend fun searchMatches(query: String): SearchMatchesBundle
}
