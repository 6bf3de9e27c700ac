/*
 * Launches a fire-and-forget coroutine that waits 1.5 seconds, then reports an
 * ApplicationLaunchEvent for the current user.
 */
package app.repository.impl

import app.analytics.events.ApplicationLaunchEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CoroutineScope.doApplicationLaunchEventDelayed(repository: UserRepositoryImpl) {
    launch {
        runCatching {
            delay(1500)
            val user = repository.user
            // Login is null when the user or its info is missing, and the event is still sent.
            val login = user?.info?.login
            val successEvent = ApplicationLaunchEvent(
                login = login,
            )

            repository.appReport.onEvent(successEvent)
        }
        // do nothing for error in this case
    }
}
