/*
 * Fetches a championship's match list or search results through MatchesApiWrapper. Championship
 * lists are also handed to the ordinar bridge before being returned; search results are not.
 */
package com.welteza.app.repository.impl

import com.welteza.app.model.MatchWithStakesAndLinkedMatches
import com.welteza.app.model.SearchMatchesBundle
import com.welteza.app.network.MatchesApiWrapper
import com.welteza.app.other.OrdinarBridgeInput
import com.welteza.app.repository.MatchesRepository

class MatchesRepositoryImpl(private val matchesApiWrapper: MatchesApiWrapper, private val ordinarBridgeInput: OrdinarBridgeInput) : MatchesRepository {

    override suspend fun getMatchChampionships(sportId: Int, isLive: Boolean, champId: Long, time: Int): List<MatchWithStakesAndLinkedMatches> {
        val matchesDomainList = matchesApiWrapper.getChampMatches(sportId, isLive, champId, time)
        // The bridge gets the same list the caller receives, before it is returned.
        ordinarBridgeInput.proceedFromMatchList(matchesDomainList)
        return matchesDomainList
    }

    override suspend fun searchMatches(query: String): SearchMatchesBundle {
        return matchesApiWrapper.searchMatches(query)
    }
}
