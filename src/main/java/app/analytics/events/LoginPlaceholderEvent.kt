package app.analytics.events

import java.io.Serializable

class LoginPlaceholderEvent : AnalyticsEvent() {

    /**
     * Empty event name; the login and currency keys exist with null values.
     */
    override val name: String = ""

    override fun buildParameters(): Map<String, Serializable?> =
        mapOf(
            "login" to null,
            "currency" to null
        )
}
