/*
 * Sends thrown errors to Crashlytics and rotator errors to Firebase Analytics, and tags both with
 * session context. At construction it stamps Crashlytics with the app instance's unique id.
 * setLogin and setApiUrl then push the login and API URL as a user id and custom keys, remembering
 * the last value so that repeated identical calls make no SDK calls. All other report calls are
 * inherited empty bodies.
 */
package com.welteza.app.report.impl

import android.app.Application
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welteza.app.storage.AppInstanceUniqueIdStorage

class FirebaseReport(application: Application, appInstanceUniqueIdStorage: AppInstanceUniqueIdStorage) : AbstractReport() {
    private val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(application)

    /**
     * Both start as null, so the first non-empty value passed to each setter is always sent.
     */
    private var lastSetLogin: String? = null
    private var lastSetApiUrl: String? = null

    init {
        firebaseCrashlytics.setCustomKey(
            APP_INSTANCE_UNIQUE_ID,
            appInstanceUniqueIdStorage.appInstanceUniqueId
        )
    }

    override fun sendRotatorError(clazz: String, message: String) {
        val bundle = Bundle()
        bundle.putString("clazz",clazz)
        bundle.putString("message",message)
        // Logged under the event name "rotator_error" with the class and message as string
        // parameters.
        firebaseAnalytics.logEvent("rotator_error", bundle)
    }

    override fun sendThrowable(throwable: Throwable) {
        firebaseCrashlytics.recordException(throwable)
    }

    override fun setLogin(login: String) {
        // An empty login is ignored and does not clear what was set earlier.
        if (login.isNotEmpty() && login != lastSetLogin) {
            lastSetLogin = login
            // The same login goes to Analytics and Crashlytics as their user id, and into a
            // Crashlytics custom key.
            firebaseAnalytics.setUserId(login)
            firebaseCrashlytics.setUserId(login)
            firebaseCrashlytics.setCustomKey(LOGIN_KEY, login)
        }
    }

    override fun setApiUrl(apiUrl: String) {
        // As with setLogin, empty or unchanged URLs cause no Crashlytics call.
        if (apiUrl.isNotEmpty() && apiUrl != lastSetApiUrl) {
            lastSetApiUrl = apiUrl
            firebaseCrashlytics.setCustomKey(API_URL_KEY, apiUrl)
        }
    }

    companion object {
        private const val APP_INSTANCE_UNIQUE_ID = "app_instance_unique_id"
        private const val LOGIN_KEY = "login"
        private const val API_URL_KEY = "api_url"
    }
}
