/*
 * Receives the current user, analytics events and a close notice; report, trackEvent and track all
 * forward to onEvent, so an implementation only needs to supply onEvent.
 */
package app.callbacks3

import com.welteza.app.model.User
import app.analytics.events.AnalyticsEvent as AppEvent

interface UserEventListener {

    /**
     * This nested type is separate from the imported AppEvent alias that the methods take.
     */
    interface AnalyticsEvent {
        val name: String
        val parameters: LinkedHashMap<String, java.io.Serializable?>
        val timestamp: Long
    }

    /**
     * Вызывается, когда известен текущий пользователь [User].
     */
    fun onUserLoaded(user: User)

    /**
     * Вызывается для отправки события.
     */
    fun onEvent(event: AppEvent)

    fun report(event: AppEvent) = onEvent(event)

    fun trackEvent(event: AppEvent) = onEvent(event)

    fun track(event: AppEvent) = onEvent(event)

    fun onClosed()
}
