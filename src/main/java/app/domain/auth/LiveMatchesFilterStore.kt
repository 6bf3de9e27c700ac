/*
 * Holds the live matches filter in a MutableStateFlow, with get, set and reset.
 */
package app.domain.auth

import com.welteza.app.model.LiveMatchesFilter
import kotlinx.coroutines.flow.MutableStateFlow

interface LiveMatchesFilterStore {
    fun observeFilter(): MutableStateFlow<LiveMatchesFilter>
    fun getFilter(): LiveMatchesFilter
    fun setFilter(value: LiveMatchesFilter)
    fun reset()

    /**
     * Alias of observeFilter that keeps the mutable type, so callers can write to it.
     */
    fun filterFlow(): MutableStateFlow<LiveMatchesFilter> = observeFilter()
}
