/*
 * getLiveSliceForSport takes only a sport id and returns a list of SliceResponse values.
 */
package com.work.api_v1.api

import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.SliceConcreteSportRequest
import com.work.api_v1.model.SliceResponse

interface SliceApi {
    suspend fun getLiveSliceForSport(sportId: Int): NetworkV1Bundle<SliceConcreteSportRequest, List<SliceResponse>>
}
