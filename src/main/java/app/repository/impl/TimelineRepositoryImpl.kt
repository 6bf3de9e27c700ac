/*
 * Polls one timeline page from the session store in a self-rescheduling loop and publishes each
 * outcome as a StateFlow of Resource. Every lastUpdateState value becomes a bundle whose wait
 * depends on the previous fetch outcome. transformLatest then waits, fetches and writes a fresh
 * state value, which starts the next cycle.
 */
package app.repository.impl

import app.actions.Logger
import app.common.util.NetworkErrors
import app.coroutines.ContextFactory
import app.domain.auth.TimelineRepository
import app.drive.Timeline
import app.drive.TimelineDefaults
import app.leaderboard.contract.ServiceProvider
import com.welteza.app.model.LastUpdate
import com.welteza.app.model.LastUpdateWrapper
import com.welteza.app.model.MatchesRefreshBundle
import com.welteza.app.model.Resource
import com.welteza.app.model.touch
import com.work.networkext.exceptions.BaseNetworkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import retrofit2.HttpException
import kotlin.coroutines.CoroutineContext

class TimelineRepositoryImpl(
    private val logger: Logger,
    private val count: Int,
    private val apiScope: ServiceProvider,
    private val timePeriod: Long,
) : TimelineRepository, CoroutineScope {

    /**
     * Cached last page; once its hasEnd is true, later cycles return it without calling the
     * network.
     */
    private var lastTimeline: Timeline? = null
    private var hasSuccessfulLoad: Boolean = false
    private var notFound: Boolean = false

    override val coroutineContext: CoroutineContext =
        ContextFactory.create(Dispatchers.IO, "context", Dispatchers.IO)

    private val lastUpdateState = MutableStateFlow(LastUpdateWrapper.default)

    override val timelineFlow: StateFlow<Resource<Timeline>> = lastUpdateState
        .map { lastUpdate ->
            MatchesRefreshBundle(
                lastUpdate = lastUpdate.lastUpdate,
                targetDelay = if (hasSuccessfulLoad) {
                    // The wait is 300000 ms after a page with hasEnd, 60000 ms after a 404 and
                    // 8000 ms otherwise, so the first run, with both flags false, waits 8 seconds.
                    300_000L
                } else if (notFound) {
                    60_000L
                } else 8_000,
                emitLoading = lastUpdate.emitLoading,
            )
        }.transformLatest { bundle ->
            delay(bundle.delay)
            // Only values with emitLoading true produce a loading state; the value written below
            // sets it false, so routine polls update without one.
            if (bundle.emitLoading) {
                emit(Resource.loading())
                delay(300)
            }
            val result = fetchTimeline()
            // A null result after cancellation emits nothing, so the flow keeps its previous
            // value.
            if (result != null) {
                emit(result)
            }
            // The new value re-runs map and transformLatest and schedules the next poll; without
            // it the flow would stop after one fetch.
            lastUpdateState.value = LastUpdateWrapper(LastUpdate.createNow(), false)
        }.stateIn(
            scope = this,
            started = SharingStarted.Eagerly,
            initialValue = Resource.loading()
        )

    override fun touch() {
        logger.logValue("call")
        lastUpdateState.touch(true)
    }

    private suspend fun fetchTimeline(): Resource<Timeline>? {
        val previousValue = lastTimeline
        if (previousValue != null && previousValue.hasEnd) {
            hasSuccessfulLoad = true
            notFound = false
            return Resource.success(previousValue)
        }
        return try {
            val api = apiScope.getCacheStore().load().sessionStore
            api.loadTimelinePage(
                sportId = count,
                id = timePeriod
            ).also { newValue ->
                hasSuccessfulLoad = newValue.hasEnd
                lastTimeline = newValue
                notFound = false
            }.let { Resource.success(it) }
        } catch (error: Throwable) {
            if (NetworkErrors.isCancellation(error)) {
                null
            } else {
                val isNotFound = when (error) {
                    is HttpException -> error.code() == 404
                    is BaseNetworkException -> error.code == 404
                    else -> false
                }
                // A 404 from Retrofit or the network library yields the default timeline as
                // success and a 60000 ms retry; other errors become Resource.error.
                if (isNotFound) {
                    hasSuccessfulLoad = false
                    notFound = true
                    Resource.success(TimelineDefaults.DEFAULT_STATE)
                } else {
                    hasSuccessfulLoad = false
                    notFound = false
                    Resource.error(error)
                }
            }
        }
    }
}
