/*
 * Holds main data in a MutableStateFlow plus an Int updating flow, with reset and a canRefresh
 * check.
 */
package app.domain.auth

import com.welteza.app.model.Main
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface MainRepository {
    val updatingFlow: Flow<Int>
    val mainFlow: MutableStateFlow<Main>
    fun reset()
    fun canRefresh(): Boolean

    /**
     * Both defaults return the mainFlow property narrowed to StateFlow.
     */
    fun mainFlow(): StateFlow<Main> = mainFlow
    fun observeMainUpdates(): StateFlow<Main> = mainFlow
}
