package app.domain.auth

import com.welteza.app.model.BrireMexFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface BrireMexFilterRepository {
    val filterFlow: MutableStateFlow<BrireMexFilter>
    val filter: BrireMexFilter
    fun setFilter(value: BrireMexFilter)
    fun reset()

    fun observeFilter(): StateFlow<BrireMexFilter> = filterFlow
    fun filterFlow(): StateFlow<BrireMexFilter> = filterFlow
}

fun BrireMexFilterRepository.getFilter(): BrireMexFilter = filter
