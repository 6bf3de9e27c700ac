package app.repository.impl

import app.domain.auth.ChampMatchesFilterStore
import com.welteza.app.model.ChampMatchesFilter
import com.welteza.app.model.TimeFilter
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Реализация стора для фильтра матчей чемпионата
 */
class ChampMatchesFilterStoreImpl : ChampMatchesFilterStore {

    /**
     * A separate flow emits only when timeFilter changes, not on other filter changes.
     */
    private val timeFilterState = MutableStateFlow(value = ChampMatchesFilter.default.timeFilter)
    private val timeFilterFlow = timeFilterState

    private val filterState = MutableStateFlow(ChampMatchesFilter.default)
    private val filterFlow = filterState

    override fun getFilter(): ChampMatchesFilter {
        return filterState.value
    }

    override fun setFilter(value: ChampMatchesFilter) {
        // Both flows are only written here, keeping the time filter equal to
        // filterState.value.timeFilter.
        timeFilterState.value = value.timeFilter
        filterState.value = value
    }

    override fun observeFilter(): MutableStateFlow<ChampMatchesFilter> {
        return filterFlow
    }

    override fun observeTimeFilter(): MutableStateFlow<TimeFilter> {
        return timeFilterFlow
    }

    override fun reset() {
        setFilter(ChampMatchesFilter.default)
    }
}
