package app.repository.impl

import app.coroutines.ContextFactory
import app.domain.auth.IdsRepository
import app.leaderboard.contract.ServiceProvider
import app.mapping2.HashMapMapper
import app.mapping2.LinkedMapMapper
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.MatchVideoProvider
import com.welteza.app.model.MatchVideoUIFormat
import com.work.api_videos.exception.NoVideoDataException
import com.work.api_videos.model.MatchVideoInfoResponse
import com.work.api_videos.model.MatchesIdsResponse
import com.work.api_videos.model.OkkoMatchVideoInfoResponse
import com.work.videosapi.model.MatchVideoId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import video.MatchVideoEntry
import video.VideoInfo
import video.VideoProvider
import kotlin.coroutines.CoroutineContext

/**
 * Reloads the BetRadar ids and the video ids of live and not-live matches every minute; a failed
 * load keeps the last known map.
 */
class IdsRepositoryImpl(
    private val apiScope: ServiceProvider,
    private val betRadarIdMapper: HashMapMapper,
    private val matchVideosMapper: LinkedMapMapper,
) : IdsRepository, CoroutineScope {

    override val coroutineContext: CoroutineContext =
        ContextFactory.create(Dispatchers.IO, "context", Dispatchers.IO)

    private val betRadarIds = MutableStateFlow<Map<Long, BetRadarId>>(emptyMap())
    private val matchVideos = MutableStateFlow<Map<Long, MatchVideoId>>(emptyMap())

    /** The last loaded video entries of the live matches (videos) and of the others (pendingVideos). */
    private var videos: List<MatchVideoEntry> = emptyList()
    private var pendingVideos: List<MatchVideoEntry> = emptyList()

    init {
        launch {
            while (true) {
                refresh()
                delay(REFRESH_INTERVAL_MS)
            }
        }
    }

    override fun betRadarIdsFlow(): StateFlow<Map<Long, BetRadarId>> = betRadarIds
    override fun matchVideoIdsFlow(): StateFlow<Map<Long, MatchVideoId>> = matchVideos
    override fun getVideoMatches(): StateFlow<Map<Long, MatchVideoEntry>> = matchVideos

    private suspend fun refresh() {
        runCatching {
            val timeline = apiScope.getCacheStore().load().sessionStore
            @Suppress("UNCHECKED_CAST")
            betRadarIdMapper.zipToHashMap(timeline.loadTimeline(true), timeline.loadTimeline(false)) as Map<Long, BetRadarId>
        }.onSuccess { betRadarIds.value = it }
        // A failed or empty answer keeps the entries loaded before.
        runCatching {
            videos = getMatchVideoIds(true) ?: videos
            pendingVideos = getMatchVideoIds(false) ?: pendingVideos
            @Suppress("UNCHECKED_CAST")
            matchVideosMapper.zipToLinkedMap(videos, pendingVideos) as Map<Long, MatchVideoId>
        }.onSuccess { matchVideos.value = it }
    }

    /**
     * The entries of the live (or the other) matches with a video; the response maps a match id to
     * its provider. Null when the service answers with an error code or without ids.
     */
    private suspend fun getMatchVideoIds(isLive: Boolean): List<MatchVideoEntry>? {
        val response = apiScope.getResultsRepository().load().requestFlag(isLive) as MatchesIdsResponse
        if (response.code != null && response.code != 0) return null
        return response.ids?.mapNotNull { (matchId, provider) ->
            matchId.toLongOrNull()?.let { MatchVideoEntry(it, isLive, VideoProvider(provider)) }
        }
    }

    override suspend fun getVideoInfo(matchId: Long): VideoInfo {
        val videoApi = apiScope.getResultsRepository().load()
        // The OKKO videos are asked for by the user's phone, the others by the match id.
        return if (MatchVideoProvider.createFromInt(matchVideos.value[matchId]?.provider?.id) == MatchVideoProvider.OKKO) {
            val response = videoApi.loadById(matchId) as OkkoMatchVideoInfoResponse
            val error = response.error
            if (error != null) {
                VideoInfo.Error(error.desc.orEmpty(), error.code ?: -1, 0)
            } else {
                val data = response.data ?: throw NoVideoDataException
                videoInfo(matchId, data.source ?: throw NoVideoDataException, data.provider)
            }
        } else {
            val response = videoApi.requestById(matchId) as MatchVideoInfoResponse
            if (response.code != null && response.code != 0) {
                VideoInfo.Error(response.description.orEmpty(), response.code, 0)
            } else {
                val data = response.data ?: throw NoVideoDataException
                videoInfo(matchId, data.url ?: throw NoVideoDataException, data.provider)
            }
        }
    }

    /** A stream playlist plays in the app's player; any other address opens as a web page. */
    private fun videoInfo(matchId: Long, url: String, provider: Int?) = VideoInfo.MatchVideoInfo(
        matchId = matchId,
        url = url,
        provider = VideoProvider(provider ?: matchVideos.value[matchId]?.provider?.id ?: -1),
        format = if (url.contains(".m3u8")) MatchVideoUIFormat.NATIVE else MatchVideoUIFormat.WEB,
    )

    override suspend fun loadStatistics(matchId: Long): String =
        apiScope.getCacheStore().load().fileStorage.getEventTime(matchId).orEmpty()

    /** A match the line no longer returns by its id counts as deleted. */
    override suspend fun isMatchDeleted(matchId: Long): Boolean =
        apiScope.getCacheStore().load().preferences.getMatchesByIds(listOf(matchId))
            .none { it.match.id == matchId }

    private companion object {
        const val REFRESH_INTERVAL_MS = 60_000L
    }
}
