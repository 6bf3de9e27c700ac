/*
 * Maps a bundle of a results request and its responses into a list of Result, using the given
 * sport id.
 */
package com.welteza.app.mapper

import com.welteza.app.model.Result
import com.work.api_v1.model.MatchesResultsRequest
import com.work.api_v1.model.MatchesResultsResponse
import com.work.api_v1.model.NetworkV1Bundle

interface ResultsMapper {
    fun mapFromResponse(
        sportId: Int,
        bundle: NetworkV1Bundle<MatchesResultsRequest, List<MatchesResultsResponse>>
    ): List<Result>
}
