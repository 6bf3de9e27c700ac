/*
 * Contract for sending navigation events and collecting them as a shared flow.
 */
package app.navigation

import kotlinx.coroutines.flow.SharedFlow

interface NavigationEvents {
    suspend fun sendEvent(event: NavigationEvent)
    val events: SharedFlow<NavigationEvent>
}
