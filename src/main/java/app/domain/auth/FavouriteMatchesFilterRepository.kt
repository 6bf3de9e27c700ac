package app.domain.auth

import com.welteza.app.model.FavouriteMatchesFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface FavouriteMatchesFilterRepository {
    /**
     * Non-null return, so some filter value exists even right after reset.
     */
    fun getFilter(): FavouriteMatchesFilter

    fun setFilter(value: FavouriteMatchesFilter)

    fun reset()

    val filterFlow: MutableStateFlow<FavouriteMatchesFilter>

    fun observeFilter(): StateFlow<FavouriteMatchesFilter> = filterFlow
}
