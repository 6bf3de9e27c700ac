/*
 * Keeps a LiveData feed of live matches for one selected sport, refreshed by a RepeatTask every 7
 * seconds while the lifecycle is started. putSportId selects the sport, clears the API wrapper's
 * cache, posts a loading state and starts polling. Each tick launches one IO request unless the
 * previous one is still running. Results are passed to OrdinarBridgeInput and posted only when the
 * wrapper reports changes. Failures post an error; cancellations post nothing.
 */
package com.welteza.app.repository.impl

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.welteza.app.model.MatchWithStakesAndLinkedMatches
import com.welteza.app.model.RepeatTask
import com.welteza.app.model.Resource
import com.welteza.app.network.LiveMatchesApiWrapper
import com.welteza.app.other.OrdinarBridgeInput
import com.welteza.app.repository.LiveMatchesRepository
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LiveMatchesRepositoryImpl(
    private val liveMatchesApiWrapper: LiveMatchesApiWrapper,
    private val ordinarBridgeInput: OrdinarBridgeInput
) : LiveMatchesRepository, CoroutineScope, RepeatTask.Listener {

    companion object {
        private const val LIVE_MATCHES_TASK_ID = 1092
    }

    /**
     * The getter builds a new Job on every access, so each launch gets its own parent. A request
     * is stopped only through currentRequestJob.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    private var currentRequestJob: Job? = null
    private val repeatTask = RepeatTask(LIVE_MATCHES_TASK_ID, this, 7, TimeUnit.SECONDS)

    /**
     * Int.MIN_VALUE means no sport has been chosen yet. Start events and updates do nothing until
     * putSportId sets a real id.
     */
    private var currentSportId: Int = Int.MIN_VALUE

    private val matchesLiveData = MutableLiveData<Resource<List<MatchWithStakesAndLinkedMatches>>>()

    init {
        loadingMatches()
    }

    override fun subscribeToLiveMatches(observer: Observer<Resource<List<MatchWithStakesAndLinkedMatches>>>) {
        // observeForever has no lifecycle owner, so each observer stays attached until it is
        // passed to unSubscribeFromLiveMatches.
        matchesLiveData.observeForever(observer)
    }

    override fun unSubscribeFromLiveMatches(observer: Observer<Resource<List<MatchWithStakesAndLinkedMatches>>>) {
        matchesLiveData.removeObserver(observer)
    }

    override fun onStartLifecycleEvent() {
        if (currentSportId == Int.MIN_VALUE) return
        currentRequestJob?.cancel()
        repeatTask.startTask()
    }

    override fun onStopLifecycleEvent() {
        repeatTask.stopTask()
    }

    //  repeat callback
    override fun onRepeat(taskId: Int) {
        // Skips the tick while a request is still in flight, so a slow response is not cancelled
        // by the next tick.
        if (currentRequestJob?.isActive == true) return
        updateMatches()
    }

    override fun putSportId(sportId: Int) {
        currentSportId = sportId

        currentRequestJob?.cancel()
        // Clearing the wrapper's cache here keeps data from the previous sport out of the first
        // response for the new one.
        liveMatchesApiWrapper.clearCache()

        loadingMatches()
        repeatTask.startTask()
    }

    private fun updateMatches() {
        currentRequestJob?.cancel()

        if (currentSportId == Int.MIN_VALUE) return

        currentRequestJob = launch {

            runCatching {
                liveMatchesApiWrapper.getSportMatches(currentSportId)
            }.onSuccess {
                // An unchanged response leaves the last posted value in place, so observers are
                // not notified on every tick.
                if (it.hasChanges) {
                    successMatches(it.data)
                }
            }.onFailure {
                // On the JVM, coroutine cancellation surfaces as this exception type. A request
                // cancelled by putSportId or by a newer update therefore posts no error.
                if (it is CancellationException) return@launch
                errorMatches(it)
            }
        }
    }

    private fun successMatches(data: List<MatchWithStakesAndLinkedMatches>) {
        ordinarBridgeInput.proceedFromMatchList(data)
        matchesLiveData.postValue(Resource.success(data))
    }

    private fun errorMatches(throwable: Throwable) {
        matchesLiveData.postValue(Resource.error(throwable))
    }

    private fun loadingMatches() {
        matchesLiveData.postValue(Resource.loading())
    }

}
