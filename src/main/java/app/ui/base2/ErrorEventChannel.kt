/*
 * One shared flow serves both emitting and collecting errors.
 */
package app.ui.base2

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow

class ErrorEventChannel : ErrorEventHandler {

    /**
     * No replay or buffer: emit waits for current collectors, and an event sent with none is
     * dropped.
     */
    val errorChannel: MutableSharedFlow<ErrorEvent> = MutableSharedFlow()
    val errorFlow: MutableSharedFlow<ErrorEvent> = errorChannel

    override val errorEvents: SharedFlow<ErrorEvent>
        get() = errorFlow

    override suspend fun emitError(errorEvent: ErrorEvent) = errorChannel.emit(errorEvent)

}
