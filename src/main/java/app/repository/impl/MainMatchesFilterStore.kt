package app.repository.impl

import com.welteza.app.model.MainMatchesFilter
import app.domain.auth.MainMatchesFilterRepository
import kotlinx.coroutines.flow.MutableStateFlow

class MainMatchesFilterStore : MainMatchesFilterRepository {

    private val filterState = MutableStateFlow(MainMatchesFilter.default)

    /**
     * This exposes the same mutable flow, so writes through it and through setFilter change one
     * shared state.
     */
    override val filterFlow: MutableStateFlow<MainMatchesFilter> = filterState

    override val filter: MainMatchesFilter
        get() = filterState.value

    override fun setFilter(value: MainMatchesFilter) {
        filterState.value = value
    }

    override fun reset() {
        setFilter(MainMatchesFilter.default)
    }
}
