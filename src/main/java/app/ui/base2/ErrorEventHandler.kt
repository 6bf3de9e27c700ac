/*
 * Contract for publishing error events and collecting them as a shared flow.
 */
package app.ui.base2

import kotlinx.coroutines.flow.SharedFlow

interface ErrorEventHandler {
    val errorEvents: SharedFlow<ErrorEvent>

    suspend fun emitError(errorEvent: ErrorEvent)
}
