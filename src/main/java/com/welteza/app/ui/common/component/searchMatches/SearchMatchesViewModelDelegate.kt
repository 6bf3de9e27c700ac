/*
 * Runs match searches and pushes the resulting list items to the helper. Each new query cancels
 * the running search job. A query shorter than three characters clears the list. A longer query
 * shows loading, waits out a debounce delay, fetches on the IO dispatcher and maps the result or
 * error into items. The last query and items are cached, so a repeated query is ignored and
 * loading can be drawn over earlier results. searchStarted and searchEnded reset the cached query,
 * and onCleared cancels any running search.
 */
package com.welteza.app.ui.common.component.searchMatches

import com.welteza.app.repository.MatchesRepository
import com.welteza.app.ui.common.component.searchMatches.mapper.SearchMatchesContentMapper
import com.welteza.app.uiCore.listCore.FlexibleItem

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchMatchesViewModelDelegate(
    private val helper: Helper,
    private val repository: MatchesRepository,
    private val mapper: SearchMatchesContentMapper,
) : SearchMatchesViewModel, CoroutineScope {

    interface Helper {
        fun newItems(items: List<FlexibleItem>)
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + Job()

    private var isError = false
    private var isSearchStarted = false

    private var searchJob: Job? = null

    private var cachedQuery = ""

    private var cachedItems = listOf<FlexibleItem>()

    override fun searchByQuery(query: String) {
        // A repeated query, such as a second "abc" right after "abc", starts no new search.
        if (query == cachedQuery) return
        cachedQuery = query

        // After an error, the error items are replaced by a loading state with no earlier results
        // beneath it.
        if (isError) {
            isError = false
            cachedItems = emptyList()
            helper.newItems(mapper.mapLoading(cachedItems))
        }

        dropJob()

        if (query.length < 3) {
            isError = false
            cachedItems = emptyList()
            helper.newItems(emptyList())
            return
        }

        searchJob = launch {
            runCatching {
                isError = false
                helper.newItems(mapper.mapLoading(cachedItems))

                // Typing "abc" and then "abcd" within 650 ms cancels the first job during this
                // wait, so only "abcd" reaches the repository.
                delay(650)

                withContext(Dispatchers.IO) { repository.searchMatches(query) }
            }.onSuccess { bundle ->
                isError = false
                cachedItems = mapper.mapSearchMatches(bundle)
                helper.newItems(cachedItems)
            }.onFailure { error ->
                if (error !is CancellationException) {
                    isError = true
                    cachedItems = emptyList()
                    // Runs on the main dispatcher, so the helper is called on the main thread.
                    helper.newItems(mapper.mapError(error))
                }
            }
        }
    }

    override fun searchStarted() {
        isSearchStarted = true
        cachedQuery = ""
        helper.newItems(emptyList())
    }

    override fun searchEnded() {
        isSearchStarted = false
        cachedQuery = ""
    }

    fun reload() {
        val cachedQuery = cachedQuery
        // Clearing the cached query lets the duplicate check pass, so the same query runs again.
        this.cachedQuery = ""
        searchByQuery(cachedQuery)
    }

    fun isSearchStarted(): Boolean {
        return isSearchStarted
    }

    private fun dropJob() {
        searchJob?.cancel()
        searchJob = null
    }

    fun onCleared() {
        dropJob()
    }
}
