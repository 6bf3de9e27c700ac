/*
 * Builds MatchResults for one match from its match id, its sport id and a bundle holding the
 * request and its result responses.
 */
package com.welteza.app.mapper

import com.welteza.app.model.MatchResults
import com.work.api_v1.model.MatchResultRequest
import com.work.api_v1.model.MatchResultResponse
import com.work.api_v1.model.NetworkV1Bundle

interface MatchResultsMapper {
    fun mapFromMatchResultResponse(
        matchId: Long,
        sportId: Int,
        bundle: NetworkV1Bundle<MatchResultRequest, List<MatchResultResponse>>
    ): MatchResults
}
