/*
 * Returns a list of ChampsResponse for a sportId, a time value and an isLive flag.
 */
package com.work.api_v1.api

import com.work.api_v1.model.ChampsRequest
import com.work.api_v1.model.ChampsResponse
import com.work.api_v1.model.NetworkV1Bundle

interface ChampsApi {
    suspend fun getChamps(
        sportId: Int,
        time: Int,
        isLive: Boolean,
    ): NetworkV1Bundle<ChampsRequest, List<ChampsResponse>>
}
