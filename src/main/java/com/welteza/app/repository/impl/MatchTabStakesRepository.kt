/*
 * Polls a match's stakes on an IO coroutine. Each request posts its result or error to LiveData
 * and hands successful stakes to the ordinar bridge, then schedules the next request after
 * interval milliseconds. requestJob and deferredJob hold the running request and the pending
 * delay. dropJobs cancels both under the instance lock, and the same lock guards rescheduling, so
 * stopping cannot race with a new poll being queued. Nothing runs until startRefreshing or reload
 * is called.
 */
package com.welteza.app.repository.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.MatchTab
import com.welteza.app.model.MatchTabContent
import com.welteza.app.model.Resource
import com.welteza.app.network.MatchesApiWrapper
import com.welteza.app.other.OrdinarBridgeInput
import com.welteza.app.repository.MatchTabRepository
import com.work.api_common.exceptions.OlimpNetworkException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Owns polling mechanism and results holding
 */
class MatchTabStakesRepository(
    private val isLive: Boolean,
    private val interval: Long,
    private val matchTab: MatchTab,
    private val matchesApiWrapper: MatchesApiWrapper,
    private val ordinarBridgeInput: OrdinarBridgeInput,
) : MatchTabRepository, CoroutineScope {

    private var requestJob: Job? = null
    private var deferredJob: Job? = null
    /**
     * True once a poll succeeded or got a 404. Later polls then skip posting loading, so data
     * stays on screen while it refreshes. reload and kill reset it so the next request shows
     * loading again.
     */
    private var matchStakesLoaded: Boolean = false

    private val _matchTabContentLiveData = MutableLiveData<Resource<MatchTabContent>>()
    override val matchTabContentLiveData: LiveData<Resource<MatchTabContent>> =
        _matchTabContentLiveData

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    override fun startRefreshing() {
        dropJobs()
        refreshStakes()
    }

    override fun stopRefreshing() {
        dropJobs()
    }

    override fun reload() {
        dropJobs()
        matchStakesLoaded = false
        refreshStakes()
    }

    private fun refreshStakes() {
        requestJob = launch {
            runCatching {
                if (!matchStakesLoaded) {
                    _matchTabContentLiveData.postValue(Resource.loading())
                }
                matchesApiWrapper.getMatchStakes(isLive, matchTab.sportId, matchTab.matchId)
            }.onSuccess { stakesWithLinkedGroups ->
                matchStakesLoaded = true
                ordinarBridgeInput.proceedFromMatchStakes(stakesWithLinkedGroups)
                _matchTabContentLiveData.postValue(Resource.success(stakesWithLinkedGroups))

                synchronized(this@MatchTabStakesRepository) {
                    // isActive belongs to this request coroutine, so once dropJobs has cancelled
                    // it, no further poll is scheduled.
                    if (isActive) startDeferredJob()
                }
            }.onFailure {
                if (it !is CancellationException) {
                    matchStakesLoaded = when (it) {
                        is OlimpNetworkException -> {
                            // A 404 counts as loaded, so later polls do not post loading again;
                            // any other failure makes the next try post loading.
                            if (it.code == 404) true else false
                        }
                        else -> false
                    }

                    _matchTabContentLiveData.postValue(Resource.error(it))
                    synchronized(this@MatchTabStakesRepository) {
                        if (isActive) startDeferredJob()
                    }
                }
            }
        }
    }

    /**
     * Cancels any pending delay before queuing a new one, so only the latest scheduled poll
     * survives.
     */
    private fun startDeferredJob() {
        deferredJob?.cancelChildren()
        deferredJob?.cancel()
        deferredJob = launch {
            runCatching {
                // With interval 5000, the next request starts about five seconds after this one
                // finished, not five seconds after it started.
                delay(interval)
                synchronized(this@MatchTabStakesRepository) {
                    if (isActive) refreshStakes()
                }
            }
        }
    }

    override fun kill() {
        dropJobs()
        matchStakesLoaded = false
        _matchTabContentLiveData.postValue(null)
    }

    private fun dropJobs() = synchronized(this) {
        deferredJob?.cancelChildren()
        deferredJob?.cancel()
        deferredJob = null

        requestJob?.cancelChildren()
        requestJob?.cancel()
        requestJob = null
    }
}
