package app.analytics.events

import java.io.Serializable

class UnsupportedEvent : AnalyticsEvent() {

    override val name: String = ""

    /**
     * Building parameters always throws NullPointerException; the name is empty too.
     */
    override fun buildParameters(): Map<String, Serializable?> =
        throw NullPointerException()
}
