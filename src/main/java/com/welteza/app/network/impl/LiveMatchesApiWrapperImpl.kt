/*
 * Fetches the live slice for one sport through the V1 network scope and hands the raw response to
 * LiveMatchesMapper for conversion. clearCache only forwards to that mapper.
 */
package com.welteza.app.network.impl

import com.welteza.app.mapper.LiveMatchesMapper
import com.welteza.app.model.DataBundle
import com.welteza.app.model.MatchWithStakesAndLinkedMatches
import com.welteza.app.network.LiveMatchesApiWrapper
import com.welteza.app.network.NetworkScopeV1Provider

class LiveMatchesApiWrapperImpl(
    private val networkScopeV1Provider: NetworkScopeV1Provider,
    private val mapper: LiveMatchesMapper,
) : LiveMatchesApiWrapper {

    override fun clearCache() {
        mapper.clearCache()
    }

    override suspend fun getSportMatches(sportId: Int): DataBundle<List<MatchWithStakesAndLinkedMatches>> {
        // The scope is requested again on every call instead of being kept in a field.
        val networkScope = networkScopeV1Provider.provideNetworkScopeV1()
        val rawMobileSliceBundleV1 = networkScope.sliceApi.getLiveSliceForSport(sportId)
        return mapper.mapFromSliceResponse(rawMobileSliceBundleV1)
    }
}
