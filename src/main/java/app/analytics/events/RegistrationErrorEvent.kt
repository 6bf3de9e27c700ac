package app.analytics.events

import java.io.Serializable

/**
 * Sent when a registration request fails: API for an error the server answered with, OTHER for
 * any other failure. message may be null and is then sent as a null value.
 */
class RegistrationErrorEvent(
    private val phone: String,
    private val login: String?,
    private val type: Type,
    private val message: String?,
) : AnalyticsEvent() {

    override val name: String = "registration_error"

    override fun buildParameters(): Map<String, Serializable?> {
        return mapOf(
            "phone" to phone,
            "login" to login,
            "type" to type.value,
            "message" to message
        )
    }

    enum class Type(val value: String) {
        API("api"),
        OTHER("other"),
    }
}
