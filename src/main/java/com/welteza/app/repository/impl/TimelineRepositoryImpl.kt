/*
 * Polls the timeline of one event from the sport club API and publishes it as LiveData of
 * Resource. refreshTimeline runs one request at a time on the IO dispatcher. It posts the mapped
 * result, or the last good response mapped again on failure, and then startRefreshDeferredTask
 * schedules the next refresh after a delay. Polling stops once a mapped timeline reports an end,
 * or once kill is called.
 */
package com.welteza.app.repository.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.mapper.TimelineMapper
import com.welteza.app.model.Resource
import com.welteza.app.model.Timeline
import com.welteza.app.network.SportClubApiProvider
import com.welteza.app.repository.TimelineRepository
import com.work.sportclubapi.model.TimelineResponse
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import retrofit2.HttpException

class TimelineRepositoryImpl(
    private val sportId: Int,
    private val betRadarId: Long,
    private val timelineMapper: TimelineMapper,
    private val sportClubApiProvider: SportClubApiProvider
) : TimelineRepository, CoroutineScope {

    /**
     * Each read builds a new Job, so launched coroutines share no parent and are cancelled only
     * through the two stored Job fields.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    /**
     * Assigning any value, null included, cancels the job held before, so setting null is how a
     * running request is stopped.
     */
    private var currentRequest: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }

    /**
     * Holds the pending delayed refresh, with the same cancel-on-assign rule as currentRequest.
     */
    private var currentDeferredTask: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }

    /**
     * The last successful response, mapped again when a later request fails so that the data stays
     * on screen.
     */
    private var previousResponse: TimelineResponse? = null
    private var timelineIsEnded = false
    private var has404Error = false

    private val _timelineLiveData: MutableLiveData<Resource<Timeline>> = MutableLiveData()
    override val timelineLiveData: LiveData<Resource<Timeline>> = _timelineLiveData

    override fun reload() {
        // Both jobs are cancelled through their setters before fetching, so the active-request
        // check in refreshTimeline does not block this refresh; previousResponse is kept.
        _timelineLiveData.postValue(null)
        currentRequest = null
        currentDeferredTask = null
        refreshTimeline()
    }

    override fun kill() {
        _timelineLiveData.postValue(null)
        previousResponse = null
        // With timelineIsEnded left true, a later refreshTimeline or reload returns before
        // fetching.
        timelineIsEnded = true
        has404Error = false
        currentRequest = null
        currentDeferredTask = null
    }

    /**
     * The init block comes after the fields, so they are already set when the first fetch starts.
     */
    init {
        refreshTimeline()
    }

    private fun startRefreshDeferredTask() {
        currentDeferredTask = null

        // An ended timeline schedules nothing, so polling stops here.
        if (!timelineIsEnded) {
            currentDeferredTask = launch {
                runCatching {
                    // 60 seconds after a 404 error
                    // 10 seconds otherwise
                    val millis = if (has404Error) DELAY_MILLIS * 6 else DELAY_MILLIS
                    delay(millis)
                    refreshTimeline()
                }
            }
        }
    }

    /**
     * Returns early while a request is still active, so requests never overlap.
     */
    private fun refreshTimeline() {
        if (timelineIsEnded) return

        currentRequest?.let {
            if (it.isActive) return
        }

        currentRequest = null
        currentRequest = launch {
            var isFailure = false
            runCatching {
                // Loading is posted only when nothing is shown yet, so existing data stays visible
                // during polling.
                if (_timelineLiveData.value == null) _timelineLiveData.postValue(Resource.loading())
                currentDeferredTask = null
                sportClubApiProvider.providerSportClubApi().getTimeline(betRadarId)
            }.onSuccess {
                // A request cancelled while completing posts nothing and schedules no polling.
                if (!isActive) return@onSuccess
                previousResponse = it
                has404Error = false
                timelineMapper.mapFromResponse(sportId, it).also { timeline ->
                    timelineIsEnded = timeline.hasEnd
                    _timelineLiveData.postValue(Resource.success(timeline))
                }
                startRefreshDeferredTask()
            }.onFailure {
                // A cancelled request posts nothing and sets no failure flag.
                if (it !is CancellationException) {
                    isFailure = true
                    val previousResponse = previousResponse
                    // With no earlier response a 404 posts an empty timeline and sets the 60
                    // second delay, while other errors post an error and keep the 10 second delay.
                    if (previousResponse == null) {
                        if (it is HttpException && it.code() == 404) {
                            // Post an empty timeline instead of an error.
                            has404Error = true
                            _timelineLiveData.postValue(Resource.success(Timeline.emptyTimeline))
                        } else {
                            has404Error = false
                            _timelineLiveData.postValue(Resource.error(it))
                        }
                    } else {
                        has404Error = false
                        timelineMapper.mapFromResponse(sportId, previousResponse).also { timeline ->
                            timelineIsEnded = timeline.hasEnd
                            _timelineLiveData.postValue(Resource.success(timeline))
                        }
                    }
                }
            }

            // Failures are rescheduled here because onSuccess schedules its own refresh and
            // cancellation should schedule none.
            if (isFailure) {
                startRefreshDeferredTask()
            }
        }
    }

    companion object {
        /**
         * Base polling delay of 10000 ms, or 10 seconds; after a 404 the wait is 6 times that,
         * 60000 ms.
         */
        private const val DELAY_MILLIS = 10000L
        private const val LONG_DELAY_MILLIS = DELAY_MILLIS * 6
    }
}
