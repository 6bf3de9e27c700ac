/*
 * Contract for receivers of session ids, gated by isEnabled, with a fixed set of subscriber types.
 */
package app.session

interface SessionSubscriber {
    val isEnabled: Boolean

    fun onSessionDetails(sessionDetails: SessionDetails)

    data class SessionDetails(
        val sessionId: String
    )

    enum class SubscriberType { CRASHLYTICS, PERFORMANCE, MATT_SAYS_HI }
}
