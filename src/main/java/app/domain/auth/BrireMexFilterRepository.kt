package app.domain.auth

import com.welteza.app.model.BrireMexFilter
import kotlinx.coroutines.flow.MutableStateFlow

interface BrireMexFilterRepository {
    val filterFlow: MutableStateFlow<BrireMexFilter>
    val filter: BrireMexFilter
    fun setFilter(value: BrireMexFilter)
    fun reset()
}
