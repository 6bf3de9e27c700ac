package app.analytics.events

import java.io.Serializable

/**
 * Sent when a registration request starts; type tells which registration it is.
 */
class RegistrationStartEvent(private val type: Type) : AnalyticsEvent() {

    override val name: String = "registration_start"

    override fun buildParameters(): Map<String, Serializable?> = mapOf("type" to type.value)

    enum class Type(val value: String) {
        Registration("registration"),
    }
}
