/*
 * Polls the live sports list every 7 seconds through a RepeatTask while the lifecycle is started,
 * and exposes it as LiveData in a loading, success or error state. Each tick launches one IO
 * request unless the previous one is still active. A result replaces cachedSports and is posted as
 * success. An error or a loading state empties cachedSports first.
 */
package com.welteza.app.repository.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.RepeatTask
import com.welteza.app.model.Resource
import com.welteza.app.model.Sport
import com.welteza.app.network.SportsApiWrapper
import com.welteza.app.repository.LiveSportsRepository
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LiveSportsRepositoryImpl(
    private val sportsApiWrapper: SportsApiWrapper
) : LiveSportsRepository, CoroutineScope, RepeatTask.Listener {

    companion object {
        private const val SPORTS_TASK_ID = 123
    }

    /**
     * A fresh Job is built on each access, so requests are cancelled only through
     * currentRequestJob.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    private var currentRequestJob: Job? = null

    private val repeatTask = RepeatTask(SPORTS_TASK_ID, this, 7, TimeUnit.SECONDS)

    private var cachedSports = listOf<Sport>()

    private val _sportsLiveData = MutableLiveData<Resource<List<Sport>>>()
    override val sportsLiveData: LiveData<Resource<List<Sport>>> = _sportsLiveData

    init {
        loadingSports()
    }

    override fun onStartLifecycleEvent() {
        repeatTask.startTask()
    }

    override fun onStopLifecycleEvent() {
        repeatTask.stopTask()
    }

    // задание
    override fun onRepeat(taskId: Int) {
        // An active request makes the tick a no-op, so at most one request runs at a time.
        if (currentRequestJob?.isActive == true) return
        updateSports()
    }

    private fun updateSports() {
        currentRequestJob?.cancel()

        currentRequestJob = launch {
            runCatching {
                sportsApiWrapper.getLiveSports()
            }.onSuccess {
                cachedSports = it
                successSports()
            }.onFailure {
                // A cancelled request posts nothing, so the last state stays visible.
                if (it is CancellationException) return@launch
                errorSports(it)
            }
        }
    }

    override fun reload() {
        // Only posts loading and empties the cache. No request starts here, so fresh data comes
        // from the next onRepeat tick.
        loadingSports()
    }

    private fun successSports() {
        _sportsLiveData.postValue(Resource.success(cachedSports))
    }

    private fun errorSports(throwable: Throwable) {
        cachedSports = listOf()
        _sportsLiveData.postValue(Resource.error(throwable))
    }

    private fun loadingSports() {
        cachedSports = listOf()
        _sportsLiveData.postValue(Resource.loading())
    }

}
