/*
 * Holds the live matches filter in one state flow, starting from and resetting to the default
 * filter.
 */
package app.repository.impl

import app.domain.auth.LiveMatchesFilterStore
import com.welteza.app.model.LiveMatchesFilter
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Реализация стора для фильтра лайв-матчей
 */
class LiveMatchesFilterStoreImpl : LiveMatchesFilterStore {

    private val filterState = MutableStateFlow(LiveMatchesFilter.default)
    /**
     * Same object as filterState, so observers get a flow they can also write to.
     */
    private val filterFlow = filterState

    override fun observeFilter(): MutableStateFlow<LiveMatchesFilter> {
        return filterFlow
    }

    override fun getFilter(): LiveMatchesFilter {
        return filterState.value
    }

    override fun setFilter(value: LiveMatchesFilter) {
        filterState.value = value
    }

    /**
     * StateFlow skips equal values, so resetting an already default filter emits nothing new to
     * collectors.
     */
    override fun reset() {
        setFilter(LiveMatchesFilter.default)
    }
}
