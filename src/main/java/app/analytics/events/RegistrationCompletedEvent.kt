package app.analytics.events

import java.io.Serializable

/**
 * Declares the registration_completed event from the login, the currency and an optional promo
 * code; a missing promo code is sent as a null value.
 */
class RegistrationCompletedEvent(
    val login: String,
    val currency: String,
    val promoCode: String?
) : AnalyticsEvent() {

    override val name = "registration_completed"

    override fun buildParameters(): Map<String, Serializable?> {
        return mapOf(
            "login" to login,
            "currency" to currency,
            "promo_code" to promoCode
        )
    }
}
