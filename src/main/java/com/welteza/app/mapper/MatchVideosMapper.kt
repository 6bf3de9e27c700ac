/*
 * Merges live and non-live maps of string keys to ints into one map of MatchVideoIdEntry.
 */
package com.welteza.app.mapper

import com.welteza.app.model.MatchVideoIdEntry

interface MatchVideosMapper {
    fun mapFromMatchesIdsResponse(
        liveMap: Map<String, Int>,
        notLiveMap: Map<String, Int>
    ): Map<String, MatchVideoIdEntry>
}
