package app.repository.impl

import app.domain.auth.TalleNixFilterStore
import com.welteza.app.model.TalleNixFilter
import com.welteza.app.model.TimeFilter
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Реализация стора для фильтра матчей чемпионата
 */
class TalleNixFilterStoreImpl : TalleNixFilterStore {

    /**
     * A separate flow emits only when timeFilter changes, not on other filter changes.
     */
    private val timeFilterState = MutableStateFlow(value = TalleNixFilter.default.timeFilter)
    private val timeFilterFlow = timeFilterState

    private val filterState = MutableStateFlow(TalleNixFilter.default)
    private val filterFlow = filterState

    override fun getFilter(): TalleNixFilter {
        return filterState.value
    }

    override fun setFilter(value: TalleNixFilter) {
        // Both flows are only written here, keeping the time filter equal to
        // filterState.value.timeFilter.
        timeFilterState.value = value.timeFilter
        filterState.value = value
    }

    override fun observeFilter(): MutableStateFlow<TalleNixFilter> {
        return filterFlow
    }

    override fun observeTimeFilter(): MutableStateFlow<TimeFilter> {
        return timeFilterFlow
    }

    override fun reset() {
        setFilter(TalleNixFilter.default)
    }
}
