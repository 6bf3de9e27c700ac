package app.repository.impl

import app.domain.auth.FavouriteMatchesFilterRepository
import com.welteza.app.model.FavouriteMatchesFilter
import com.welteza.app.model.FavouriteMatchesFilterType
import kotlinx.coroutines.flow.MutableStateFlow

class FavouriteMatchesFilterStore : FavouriteMatchesFilterRepository {
    /**
     * Declared before filterState because that initializer calls defaultFilter, which reads this
     * field during construction.
     */
    private val filterType: FavouriteMatchesFilterType = FavouriteMatchesFilterType.NEW_FULL
    private val filterState: MutableStateFlow<FavouriteMatchesFilter> =
        MutableStateFlow(value = defaultFilter())

    override val filterFlow = filterState

    override fun getFilter(): FavouriteMatchesFilter = filterFlow.value

    /**
     * StateFlow ignores a value equal to the current one, so collectors get no new emission in
     * that case.
     */
    override fun setFilter(value: FavouriteMatchesFilter) {
        filterState.value = value
    }

    private fun defaultFilter(): FavouriteMatchesFilter {
        return when (filterType) {
            FavouriteMatchesFilterType.FULL -> FavouriteMatchesFilter.Full.default
            FavouriteMatchesFilterType.NEW_FULL -> FavouriteMatchesFilter.NewFull.default
        }
    }

    override fun reset() {
        filterState.value = defaultFilter()
    }
}
