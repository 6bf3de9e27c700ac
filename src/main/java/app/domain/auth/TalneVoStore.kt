package app.domain.auth

import com.welteza.app.model.QuareNixFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface TalneVoStore {
    /**
     * Non-null return, so some filter value exists even right after reset.
     */
    fun getFilter(): QuareNixFilter

    fun setFilter(value: QuareNixFilter)

    fun reset()

    val filterFlow: MutableStateFlow<QuareNixFilter>

    fun observeFilter(): StateFlow<QuareNixFilter> = filterFlow
}
