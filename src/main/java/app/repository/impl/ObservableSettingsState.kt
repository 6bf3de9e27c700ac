/*
 * Holds two mutable state flows: a millis value that starts at the current date, and a string that
 * starts empty. Each is exposed both as a raw MutableStateFlow and as a read-only Flow, and the
 * setters write straight to them, so collectors of either view see each new value.
 */
package app.repository.impl

import app.common.util.getCurrentDateMillis
import app.domain.auth.ObservableSettings
import app.domain.auth.SportResultsFilterRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ObservableSettingsState : ObservableSettings, SportResultsFilterRepository {

    /**
     * The date is read once, when the object is constructed.
     */
    private val longState = MutableStateFlow<Long>(getCurrentDateMillis())
    override val longStateFlow: MutableStateFlow<Long> = longState

    private val stringState = MutableStateFlow("")
    override val stringStateFlow: MutableStateFlow<String> = stringState


    /** The results screen's search text. */
    override fun searchQueryFlow(): Flow<String> = stringState

    /** The results screen's chosen day. */
    override fun selectedDateFlow(): Flow<Long> = longState

    override fun setStringValue(value: String) {
        stringState.value = value
    }

    override fun getLongValue(): Long {
        return longState.value

    }

    override fun setLongValue(value: Long) {
        longState.value = value
    }
}
