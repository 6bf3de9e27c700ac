/*
 * Keeps two lookup tables: bet radar entries keyed by Long and match video entries keyed by
 * String. Each is exposed as a plain Map and as LiveData of that Map. The find methods return
 * nullable entries, and getMatchVideoInfo suspends to fetch video info for a match at a given
 * width and height, declaring IOException.
 */
package com.welteza.app.repository

import androidx.lifecycle.LiveData
import com.welteza.app.model.BetRadarIdEntry
import app.drive.Match
import com.welteza.app.model.MatchVideoIdEntry
import com.welteza.app.model.MatchVideoInfo
import java.io.IOException

interface IdsRepository {

    val betRadarIdsLiveData : LiveData<Map<Long, BetRadarIdEntry>>
    val betRadarIdEntries : Map<Long, BetRadarIdEntry>

    val matchVideosIdsLiveData : LiveData<Map<String, MatchVideoIdEntry>>
    val matchVideoIdEntries : Map<String, MatchVideoIdEntry>

    /**
     * Takes the same Long key type that betRadarEntries uses; the result is null-typed, so callers
     * must handle a miss.
     */
    fun findBetRadarIdEntry(betRadarId: Long): BetRadarIdEntry?

    fun findMatchVideoIdEntry(match: Match?) : MatchVideoIdEntry?
    fun findMatchVideoIdEntry(matchId: Long, isLive: Boolean) : MatchVideoIdEntry?

    @Throws(IOException::class)
    suspend fun getMatchVideoInfo(
        matchId: Long,
        isLive: Boolean,
        width: Int,
        height: Int
    ) : MatchVideoInfo
}
