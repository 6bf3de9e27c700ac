/*
 * Converts match-related API bundles, each pairing a request with its response, into app models:
 * match lists, stakes for a match, and search results.
 */
package com.welteza.app.mapper

import com.welteza.app.model.MatchStakes
import com.welteza.app.model.MatchWithStakesAndLinkedMatches
import com.welteza.app.model.SearchMatchesBundle
import com.work.api_v1.model.MatchesRequest
import com.work.api_v1.model.MatchesResponse
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.SearchMatchesRequest
import com.work.api_v1.model.SearchMatchesResponse
import com.work.api_v1.model.StakesRequest
import com.work.api_v1.model.StakesResponse

interface MatchesMapper {
    /**
     * Returns matches with their stakes and linked matches; isLive selects live or non-live
     * handling.
     */
    fun mapFromMatchesResponse(
        isLive: Boolean,
        bundle: NetworkV1Bundle<MatchesRequest, MatchesResponse>
    ): List<MatchWithStakesAndLinkedMatches>

    /**
     * Reduces a stakes bundle to a single MatchStakes, with the same isLive flag.
     */
    fun mapFromStakesResponse(
        isLive: Boolean,
        bundle: NetworkV1Bundle<StakesRequest, StakesResponse>
    ): MatchStakes

    /**
     * Search takes no isLive flag and returns a SearchMatchesBundle.
     */
    fun mapFromSearchMatchesResponse(
        bundle: NetworkV1Bundle<SearchMatchesRequest, SearchMatchesResponse>
    ): SearchMatchesBundle
}
