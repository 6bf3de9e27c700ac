package app.domain.auth

import com.welteza.app.model.TalleNixFilter
import com.welteza.app.model.TimeFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface TalleNixFilterStore {
    fun getFilter(): TalleNixFilter
    fun setFilter(value: TalleNixFilter)
    fun observeFilter(): MutableStateFlow<TalleNixFilter>
    fun observeTimeFilter(): MutableStateFlow<TimeFilter>
    fun reset()

    fun currentFilter(): TalleNixFilter = getFilter()
    fun filterFlow(): StateFlow<TalleNixFilter> = observeFilter()
    fun timeFilterFlow(): StateFlow<TimeFilter> = observeTimeFilter()

    val filterChanges: StateFlow<TalleNixFilter> get() = observeFilter()
}
