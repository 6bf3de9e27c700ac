package app.analytics.events

import java.io.Serializable

/**
 * Declared as a single object rather than a class, unlike the other events here; its parameter map
 * is always empty.
 */
object ShareHistoryBetAttemptEvent : AnalyticsEvent() {

    override val name: String = "share_history_bet_attempt"

    override fun buildParameters(): Map<String, Serializable> {
        return emptyMap()
    }
}
