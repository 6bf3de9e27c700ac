/*
 * Fetches match data for callers of MatchesApiWrapper. Each method asks the provider for the
 * current NetworkScopeV1, calls one endpoint on it and passes the raw response to MatchesMapper,
 * which turns it into app models. No state is kept here, so every call picks up whatever instance
 * the provider holds at that moment.
 */
package com.welteza.app.network.impl

import com.welteza.app.mapper.MatchesMapper
import com.welteza.app.model.MatchStakes
import com.welteza.app.model.MatchWithStakesAndLinkedMatches
import com.welteza.app.model.SearchMatchesBundle
import com.welteza.app.network.MatchesApiWrapper
import com.welteza.app.network.NetworkScopeV1Provider

class MatchesApiWrapperImpl(
    private val networkScopeV1Provider: NetworkScopeV1Provider,
    private val mapper: MatchesMapper,
) : MatchesApiWrapper {

    override suspend fun getMatchStakes(isLive: Boolean, sportId: Int?, matchId: Long): MatchStakes {
        // The scope is requested on every call rather than stored in a field, so a scope that was
        // cleaned and rebuilt by the provider is used on the next request.
        val networkScopeV1 = networkScopeV1Provider.provideNetworkScopeV1()

        val response = networkScopeV1.stakesApi.getMatchesStakes(
            isLive = isLive,
            matchId = matchId,
            sportId = sportId,
        )

        return mapper.mapFromStakesResponse(isLive, response)
    }

    override suspend fun getChampMatches(
        sportId: Int,
        isLive: Boolean,
        champId: Long,
        time: Int
    ): List<MatchWithStakesAndLinkedMatches> {
        val networkScopeV1 = networkScopeV1Provider.provideNetworkScopeV1()

        val response = networkScopeV1.matchApi.getMatches(sportId, isLive, champId, time)

        return mapper.mapFromMatchesResponse(isLive, response)
    }

    override suspend fun searchMatches(query: String): SearchMatchesBundle {
        val networkScopeV1 = networkScopeV1Provider.provideNetworkScopeV1()

        val response = networkScopeV1.matchApi.searchMatches(query)

        return mapper.mapFromSearchMatchesResponse(response)
    }

}
