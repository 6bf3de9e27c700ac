package app.repository.impl

import app.domain.auth.TalneVoStore
import com.welteza.app.model.QuareNixFilter
import com.welteza.app.model.QuareNixFilterType
import kotlinx.coroutines.flow.MutableStateFlow

class QuareNixFilterStore : TalneVoStore {
    /**
     * Declared before filterState because that initializer calls defaultFilter, which reads this
     * field during construction.
     */
    private val filterType: QuareNixFilterType = QuareNixFilterType.NEW_FULL
    private val filterState: MutableStateFlow<QuareNixFilter> =
        MutableStateFlow(value = defaultFilter())

    override val filterFlow = filterState

    override fun getFilter(): QuareNixFilter = filterFlow.value

    /**
     * StateFlow ignores a value equal to the current one, so collectors get no new emission in
     * that case.
     */
    override fun setFilter(value: QuareNixFilter) {
        filterState.value = value
    }

    private fun defaultFilter(): QuareNixFilter {
        return when (filterType) {
            QuareNixFilterType.FULL -> QuareNixFilter.Full.default
            QuareNixFilterType.NEW_FULL -> QuareNixFilter.NewFull.default
        }
    }

    override fun reset() {
        filterState.value = defaultFilter()
    }
}
