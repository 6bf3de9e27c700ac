/*
 * Fetches one match's results once, on a background IO coroutine, and exposes them as a LiveData
 * of Resource states. Loading starts as soon as the object is built. reload cancels any running
 * request and starts a new one. kill cancels it and posts null, so observers see the content
 * cleared. Each attempt posts loading, then either success with the mapped result or error; a
 * cancelled request posts nothing.
 */
package com.welteza.app.repository.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.mapper.MatchResultsMapper
import com.welteza.app.model.MatchTab
import com.welteza.app.model.MatchTabContent
import com.welteza.app.model.Resource
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.repository.MatchTabRepository
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Owns match results loading and holding
 */
class MatchTabResultsRepository(
    private val matchTab: MatchTab,
    private val mapper: MatchResultsMapper,
    private val networkScopeV1Provider: NetworkScopeV1Provider,
) : MatchTabRepository, CoroutineScope {
    /**
     * Handle to the current load coroutine; dropJob sets it to null, and the next load sets it
     * again.
     */
    private var requestJob: Job? = null
    private val _matchTabContentLiveData = MutableLiveData<Resource<MatchTabContent>>()
    override val matchTabContentLiveData: LiveData<Resource<MatchTabContent>> = _matchTabContentLiveData

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    /**
     * Building the object starts the first fetch, and LiveData keeps the latest posted state for
     * observers that attach later.
     */
    init {
        load()
    }

    /**
     * Results are fetched once and never polled, so starting and stopping refresh do nothing here.
     */
    override fun startRefreshing() {
        // do nothing
    }

    override fun stopRefreshing() {
        // do nothing
    }

    override fun reload() {
        dropJob()
        load()
    }

    private fun load() {
        requestJob = launch {
            runCatching {
                _matchTabContentLiveData.postValue(Resource.loading())
                networkScopeV1Provider.provideNetworkScopeV1()
                    .matchApi
                    .getMatchResult(matchTab.matchId)
            }.onSuccess { matchResultResponse ->
                val domainMatchResult = mapper.mapFromMatchResultResponse(
                    matchTab.matchId,
                    matchTab.sportId,
                    matchResultResponse
                )
                _matchTabContentLiveData.postValue(Resource.success(domainMatchResult))
            }.onFailure {
                // Cancellation from reload or kill is swallowed, so a dropped request does not
                // post an error over newer state.
                if (it !is CancellationException) {
                    _matchTabContentLiveData.postValue(Resource.error(it))
                }
            }
        }
    }

    override fun kill() {
        dropJob()
        _matchTabContentLiveData.postValue(null)
    }

    private fun dropJob() {
        requestJob?.cancelChildren()
        requestJob?.cancel()
        requestJob = null
    }
}
