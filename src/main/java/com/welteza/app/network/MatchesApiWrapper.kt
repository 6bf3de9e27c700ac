/*
 * Declares three suspending match queries: stakes for one match, where the sport id may be null;
 * one championship's matches, filtered by a live flag and a time; and a free-text search.
 */
package com.welteza.app.network

import com.welteza.app.model.MatchStakes
import com.welteza.app.model.MatchWithStakesAndLinkedMatches
import com.welteza.app.model.SearchMatchesBundle

interface MatchesApiWrapper {
    suspend fun getMatchStakes(isLive: Boolean, sportId: Int?, matchId: Long): MatchStakes
    suspend fun getChampMatches(sportId: Int, isLive: Boolean, champId: Long, time: Int): List<MatchWithStakesAndLinkedMatches>
    suspend fun searchMatches(query: String): SearchMatchesBundle
}
