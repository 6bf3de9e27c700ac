/*
 * Defines the login analytics event, sending how the user logged in, the login and the currency.
 */
package app.analytics.events

import com.welteza.app.model.LoginBy
import java.io.Serializable

/**
 * login and currency are public properties, while by stays private.
 */
class LoginEvent(
    private val by: LoginBy,
    val login: String,
    val currency: String
) : AnalyticsEvent() {

    override val name: String = "login"

    override fun buildParameters(): Map<String, Serializable?> {
        return mapOf(
            "type" to by.analyticsValue,
            "login" to login,
            "currency" to currency
        )
    }
}
