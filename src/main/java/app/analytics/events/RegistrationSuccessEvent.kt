package app.analytics.events

import java.io.Serializable

/**
 * Sent when a registration request succeeds; type tells which registration it is.
 */
class RegistrationSuccessEvent(private val type: Type) : AnalyticsEvent() {

    override val name: String = "registration_success"

    override fun buildParameters(): Map<String, Serializable?> = mapOf("type" to type.value)

    enum class Type(val value: String) {
        Registration("registration"),
    }
}
