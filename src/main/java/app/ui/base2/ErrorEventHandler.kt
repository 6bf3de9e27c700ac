package app.ui.base2

import kotlinx.coroutines.flow.SharedFlow as i0_2

/**
 * Components emit errors here, and observers collect them from errorEvents.
 */
interface ErrorEventHandler {
    val errorEvents: i0_2<ErrorEvent>

    suspend fun emitError(errorEvent: ErrorEvent)
}
