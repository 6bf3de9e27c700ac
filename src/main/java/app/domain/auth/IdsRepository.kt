package app.domain.auth

import com.welteza.app.model.BetRadarId
import com.work.videosapi.model.MatchVideoId
import kotlinx.coroutines.flow.StateFlow
import video.MatchVideoEntry
import video.VideoInfo

/**
 * Ids of the matches that have a BetRadar entry or a video, keyed by match id.
 */
interface IdsRepository {
    fun betRadarIdsFlow(): StateFlow<Map<Long, BetRadarId>>
    fun matchVideoIdsFlow(): StateFlow<Map<Long, MatchVideoId>>
    fun getVideoMatches(): StateFlow<Map<Long, MatchVideoEntry>>

    /**
     * The video info of one match; may throw when the video service fails.
     */
    suspend fun getVideoInfo(matchId: Long): VideoInfo

    /** The address of the fight event centre page with the match's statistics. */
    suspend fun loadStatistics(matchId: Long): String

    /** Whether the match was removed from the line (a finished match may be). */
    suspend fun isMatchDeleted(matchId: Long): Boolean

    fun getMatchVideos(): Map<Long, MatchVideoEntry> = getVideoMatches().value
    fun observeBetRadarIds(): StateFlow<Map<Long, BetRadarId>> = betRadarIdsFlow()
    fun observeMatchIds(): StateFlow<Map<Long, BetRadarId>> = betRadarIdsFlow()
    fun observeMatchVideoIds(): StateFlow<Map<Long, MatchVideoId>> = matchVideoIdsFlow()
    fun observeVideoIds(): StateFlow<Map<Long, MatchVideoId>> = matchVideoIdsFlow()
}
