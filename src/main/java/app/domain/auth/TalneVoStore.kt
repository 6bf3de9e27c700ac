package app.domain.auth

import com.welteza.app.model.QuareNixFilter

interface TalneVoStore {
    /**
     * Non-null return, so some filter value exists even right after reset.
     */
    fun filter(): QuareNixFilter

    fun setFilter(filter: QuareNixFilter)

    fun reset()

    fun filterFlow(): kotlinx.coroutines.flow.MutableStateFlow
}
