/*
 * Forwards user and analytics events to the AppsFlyer SDK and keeps its customer user id in line
 * with the user's login. Both onUserLoaded and onEvent go through applyUserId, which derives the
 * id from the login and calls setCustomerUserId only when it differs from the AppUserId property
 * AppsFlyer already holds. The login and registration events then log an AppsFlyer event that
 * carries the derived id.
 */
package app.report

import android.app.Application
import app.analytics.events.AnalyticsEvent
import app.analytics.events.LoginEvent
import app.analytics.events.LoginPlaceholderEvent
import app.analytics.events.RegistrationCompletedEvent
import app.analytics.events.ScreenViewEvent
import app.callbacks3.UserEventListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.welteza.app.model.User

class AppsFlyerReporter(
    private val application: Application
) : UserEventListener {

    // Sets the part of the login before the first "_" as the AppsFlyer customer user id
    private fun applyUserId(login: String?): String? {
        // A null, empty or whitespace login leaves the AppsFlyer id untouched, and the null result
        // makes the caller skip its event.
        if (login.isNullOrBlank()) return null

        val currentUserId: String? = AppsFlyerProperties.getInstance().getString("AppUserId")
        // For the login "12345_ab", split gives ["12345", "ab"] and the prefix is "12345". A login
        // with no "_" is used whole, and one starting with "_" gives a blank prefix, which is
        // rejected below.
        val loginPrefix = login.split("_").getOrNull(0)?.trim()
        if (loginPrefix.isNullOrBlank()) return null

        // Comparing with the id AppsFlyer already holds avoids setting the same customer user id
        // again on every event.
        if (currentUserId != loginPrefix) {
            AppsFlyerLib.getInstance().setCustomerUserId(loginPrefix)
        }

        // The prefix is returned even when it was already set, so callers can put it into the
        // event they log.
        return loginPrefix
    }

    override fun onUserLoaded(user: User) {
        applyUserId(user.info.login)
    }

    override fun onEvent(event: AnalyticsEvent) {
        when (event) {
            is LoginEvent -> {
                // A login event is logged only when a prefix could be derived, and it carries that
                // prefix rather than the full login.
                val mappedLogin = applyUserId(event.login)
                if (mappedLogin != null) {
                    AppsFlyerLib.getInstance().logEvent(
                        application,
                        "login",
                        mapOf(
                            "login" to mappedLogin,
                            "af_currency" to event.currency
                        )
                    )
                }
            }
            is ScreenViewEvent -> {
                // not logged
            }
            is RegistrationCompletedEvent -> {
                val mappedLogin = applyUserId(event.login)
                if (mappedLogin != null) {
                    AppsFlyerLib.getInstance().logEvent(
                        application,
                        "af_complete_registration",
                        hashMapOf<String, Any>(
                            "login" to mappedLogin,
                            "af_success" to "true",
                            "af_currency" to event.currency
                        ).apply {
                            // promo_code is added only when the event has one, and the mutable
                            // hashMapOf lets put extend the map.
                            event.promoCode?.let {
                                put("promo_code", it)
                            }
                        }
                    )
                }
            }
            is LoginPlaceholderEvent -> {
                val mappedLogin = applyUserId(null)
                if (mappedLogin != null) {
                    AppsFlyerLib.getInstance().logEvent(
                        application,
                        "identification_complete",
                        mapOf(
                            "login" to mappedLogin,
                            "af_success" to true
                        )
                    )
                }
            }
            else -> {
                // Other events update the id only when their parameters hold a String under
                // "login", but they are logged under their own name either way, with their
                // parameters passed on as they are.
                applyUserId(event.parameters["login"] as? String?)
                AppsFlyerLib.getInstance().logEvent(
                    application,
                    event.name,
                    event.parameters as Map<String, Any>
                )
            }
        }
    }

    override fun onClosed() = Unit
}
