/*
 * Declares suspending logging of named events, events with a keyed parameter, screen views and
 * user ids.
 */
package app.domain.auth

interface EventLogger {
    suspend fun logEvent(eventName: String, value: String)
    suspend fun logEventWithParams(eventName: String, paramKey: String, params: String)
    suspend fun logScreenView(screenName: String, params: String, eventName: String)
    suspend fun logUserId(userId: String)
}
