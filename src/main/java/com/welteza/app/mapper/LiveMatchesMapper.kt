/*
 * Maps a bundle of a SliceConcreteSportRequest and its list of SliceResponse into matches wrapped
 * in a DataBundle.
 */
package com.welteza.app.mapper

import com.welteza.app.model.DataBundle
import com.welteza.app.model.MatchWithStakesAndLinkedMatches
import com.welteza.app.other.ClearedCache
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.SliceConcreteSportRequest
import com.work.api_v1.model.SliceResponse

/**
 * Also implements ClearedCache alongside the mapping.
 */
interface LiveMatchesMapper : ClearedCache {
    fun mapFromSliceResponse(
        bundle: NetworkV1Bundle<SliceConcreteSportRequest, List<SliceResponse>>
    ): DataBundle<List<MatchWithStakesAndLinkedMatches>>
}
