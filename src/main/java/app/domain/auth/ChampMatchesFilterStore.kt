/*
 * Stores the championship matches filter and a separate time filter, each in a MutableStateFlow,
 * with get, set and reset. The defaults only forward or narrow the mutable flows to StateFlow.
 */
package app.domain.auth

import com.welteza.app.model.ChampMatchesFilter
import com.welteza.app.model.TimeFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface ChampMatchesFilterStore {
    fun getFilter(): ChampMatchesFilter
    fun setFilter(value: ChampMatchesFilter)
    fun observeFilter(): MutableStateFlow<ChampMatchesFilter>
    fun observeTimeFilter(): MutableStateFlow<TimeFilter>
    fun reset()

    fun currentFilter(): ChampMatchesFilter = getFilter()
    fun filterFlow(): StateFlow<ChampMatchesFilter> = observeFilter()
    fun timeFilterFlow(): StateFlow<TimeFilter> = observeTimeFilter()

    /**
     * A getter, so it calls observeFilter on every read and returns whatever flow the
     * implementation hands back then.
     */
    val filterChanges: StateFlow<ChampMatchesFilter> get() = observeFilter()
}
