package app.analytics.events

import java.io.Serializable

/**
 * Declares the registration_after_error_success event, which sends the phone as given and the
 * email, or null when there is none.
 */
class RegistrationAfterErrorEvent(private val phone: String, private val email: String?) : AnalyticsEvent() {

    override val name: String = "registration_after_error_success"

    override fun buildParameters(): Map<String, Serializable?> {
        return mapOf(
            "phone" to phone,
            "email" to email
        )
    }
}
