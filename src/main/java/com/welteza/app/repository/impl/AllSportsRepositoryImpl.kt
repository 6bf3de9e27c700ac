/*
 * Loads the sports list from the API wrapper on IO coroutines and publishes it as Resource states
 * through LiveData, keeping the last result in a mutex-guarded cache. Construction and load() run
 * a full load that clears the cache and shows loading first. refreshAsync() reloads quietly, and a
 * new full load cancels whichever load is running.
 */
package com.welteza.app.repository.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.Resource
import com.welteza.app.model.Sport
import com.welteza.app.network.SportsApiWrapper
import com.welteza.app.repository.AllSportsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class AllSportsRepositoryImpl(private val sportsApiWrapper: SportsApiWrapper) : AllSportsRepository, CoroutineScope {
    /**
     * Each read builds a new Job, so every launch gets its own parent and a running load is
     * stopped only through loadRequest.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    private val _sportsLiveData = MutableLiveData<Resource<List<Sport>>>()
    override val sportsLiveData: LiveData<Resource<List<Sport>>> = _sportsLiveData

    private var cachedSports: List<Sport> = listOf()
    private val cacheMutex = Mutex()
    private var loadRequest: Job? = null

    init {
        load(true)
    }

    override fun refreshAsync() {
        // A refresh never interrupts a running load, whether full or quiet.
        if(loadRequest?.isActive == true) return
        load(false)
    }

    override fun load() {
        load(true)
    }

    /**
     * With false, the cache and LiveData keep their old data: no loading state is posted and
     * errors are dropped, so a failed refresh leaves the last list shown.
     */
    private fun load(withClearCachedSports: Boolean) {
        loadRequest?.cancel()
        loadRequest = null
        loadRequest = launch {
            runCatching {
                if(withClearCachedSports) {
                    cacheMutex.withLock { cachedSports = emptyList() }
                    _sportsLiveData.postValue(Resource.loading())
                }
                sportsApiWrapper.getAllSports()
            }.onSuccess {
                cacheMutex.withLock { cachedSports = it }

                _sportsLiveData.postValue(Resource.success(cachedSports))
            }.onFailure { error ->
                val isCancellationException = error is CancellationException
                // A cancelled load is caught by runCatching as well, and it posts nothing, so the
                // load that replaced it owns the LiveData.
                if(!isCancellationException && withClearCachedSports) {
                    cacheMutex.withLock { cachedSports = emptyList() }

                    _sportsLiveData.postValue(Resource.error(error))
                }
            }
        }
    }
}
