/*
 * Merges two maps of id to provider into one map of MatchVideoIdEntry values, marking each with
 * whether it came from the live map.
 */
package com.welteza.app.mapper.impl

import com.welteza.app.mapper.MatchVideosMapper
import com.welteza.app.model.MatchVideoIdEntry

class MatchVideosMapperImpl : MatchVideosMapper {

    override fun mapFromMatchesIdsResponse(liveMap: Map<String, Int>, notLiveMap: Map<String, Int>): Map<String, MatchVideoIdEntry> {
        val map: MutableMap<String, MatchVideoIdEntry> = hashMapOf()

        // Keys that don't parse as a Long are skipped.
        notLiveMap.forEach { stringLongEntry ->
            stringLongEntry.key.toLongOrNull()?.let { key ->
                MatchVideoIdEntry(
                    matchId = key,
                    isLive = false,
                    provider = stringLongEntry.value,
                ).also {
                    map[it.key] = it
                }
            }
        }

        // Live entries are written second, so when a live entry shares a key with a not-live one,
        // the live entry replaces it.
        liveMap.forEach { stringLongEntry ->
            stringLongEntry.key.toLongOrNull()?.let { key ->
                MatchVideoIdEntry(
                    matchId = key,
                    isLive = true,
                    provider = stringLongEntry.value,
                ).also {
                    map[it.key] = it
                }
            }
        }

        return map
    }
}
