package app.repository.impl

import com.welteza.app.model.BrireMexFilter
import app.domain.auth.BrireMexFilterRepository
import kotlinx.coroutines.flow.MutableStateFlow

class BrireMexFilterStore : BrireMexFilterRepository {

    private val filterState = MutableStateFlow(BrireMexFilter.default)

    /**
     * This exposes the same mutable flow, so writes through it and through setFilter change one
     * shared state.
     */
    override val filterFlow: MutableStateFlow<BrireMexFilter> = filterState

    override val filter: BrireMexFilter
        get() = filterState.value

    override fun setFilter(value: BrireMexFilter) {
        filterState.value = value
    }

    override fun reset() {
        setFilter(BrireMexFilter.default)
    }
}
