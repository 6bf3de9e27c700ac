/*
 * Holds the main matches filter in a MutableStateFlow and as a filter property, with set and
 * reset.
 */
package app.domain.auth

import com.welteza.app.model.MainMatchesFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface MainMatchesFilterRepository {
    val filterFlow: MutableStateFlow<MainMatchesFilter>
    val filter: MainMatchesFilter
    fun setFilter(value: MainMatchesFilter)
    fun reset()

    /**
     * This and filterFlow() return the same flow object typed as StateFlow; the function shares
     * its name with the property.
     */
    fun observeFilter(): StateFlow<MainMatchesFilter> = filterFlow
    fun filterFlow(): StateFlow<MainMatchesFilter> = filterFlow
}

/**
 * Extension that reads the filter property.
 */
fun MainMatchesFilterRepository.getFilter(): MainMatchesFilter = filter
