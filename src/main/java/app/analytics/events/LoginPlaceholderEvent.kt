package app.analytics.events

import java.io.Serializable

class LoginPlaceholderEvent : AnalyticsEvent() {

    /**
     * No event name; the login and currency keys exist with null values.
     */
    override val name: String? = null

    override fun buildParameters(): Map<String, Serializable?> =
        mapOf(
            "login" to null,
            "currency" to null
        )
}
