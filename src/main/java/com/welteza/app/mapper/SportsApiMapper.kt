/*
 * Converts sports API data into Sport lists, either from a request with its responses or from an
 * all-sports bundle.
 */
package com.welteza.app.mapper

import com.welteza.app.model.Sport
import com.work.api_v1.model.AllSportsRequest
import com.work.api_v1.model.AllSportsResponse
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.OlimpRequest
import com.work.api_v1.model.SportsResponse

interface SportsApiMapper {
    /**
     * Here the request and responses arrive separately, together with an isLive flag.
     */
    fun mapSportsV1(
        isLive: Boolean,
        request: OlimpRequest,
        response: List<SportsResponse>
    ): List<Sport>

    fun mapAllSportsV1(
        bundle: NetworkV1Bundle<AllSportsRequest, List<AllSportsResponse>>
    ): List<Sport>
}
