package app.repository.impl

import app.coroutines.ContextFactory
import app.domain.auth.IdsRepository
import app.domain.auth.LiveVideosRepository
import app.common.util.isCancellation
import app.leaderboard.contract.ServiceProvider
import app.mapping2.MapListMapper
import video.MatchVideoEntry
import com.welteza.app.model.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.CoroutineContext

internal class LiveVideosRepositoryImpl(
    idsRepository: IdsRepository,
    private val apiScope: ServiceProvider,
    private val liveVideosMapper: MapListMapper
) : LiveVideosRepository, CoroutineScope {

    override val coroutineContext: CoroutineContext =
        ContextFactory.create(Dispatchers.IO, "context", Dispatchers.IO)

    override val matchesFlow: StateFlow<Resource<List<LiveVideo>>> = run {
        // Only the first load shows a loading state
        var initialLoad = true
        // The constant flow never changes, so combine emits once per new video-match map; only
        // entries whose video is on now are kept.
        MutableStateFlow(0)
            .combine(idsRepository.getVideoMatches()) { _, map ->
                Pair(initialLoad, map.filter { it.value.isOnNow })
            }
            .flatMapLatest { (showLoading, matchesWithVideoLogo) ->
                flow {
                    // Only the first map gets a loading state; later refreshes keep showing the
                    // previous result until new data arrives.
                    if (showLoading) {
                        emit(Resource.loading())
                        initialLoad = false
                    }
                    loadMatchesResource(apiScope, matchesWithVideoLogo)?.also { emit(it) }
                }
            }.stateIn(this, SharingStarted.WhileSubscribed(), Resource.loading())
    }

    private suspend fun loadMatchesResource(
        apiScope: ServiceProvider,
        matchesWithVideoLogo: Map<Long, MatchVideoEntry>
    ): Resource<List<LiveVideo>>? = try {
        val contexts = apiScope.getCacheStore().load()
        val matches = contexts.preferences.getMatchesByIds(matchesWithVideoLogo.keys.toList())
        // The mapper pairs each match with its video entry.
        Resource.success(liveVideosMapper.combineMaps(matches, matchesWithVideoLogo) as List<LiveVideo>)
    } catch (e: Throwable) {
        // A cancelled load emits nothing; any other failure becomes an error resource.
        if (e.isCancellation()) null else Resource.error(e)
    }
}
