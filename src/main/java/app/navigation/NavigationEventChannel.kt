/*
 * Emits navigation events to a shared flow with no replay, so an event sent while nothing collects
 * is lost.
 */
package app.navigation

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class NavigationEventChannel : NavigationEvents {

    private val channel = MutableSharedFlow<NavigationEvent>()


    override suspend fun sendEvent(event: NavigationEvent) {
        channel.emit(event)
    }


    override val events: SharedFlow<NavigationEvent> get() = channel
}
