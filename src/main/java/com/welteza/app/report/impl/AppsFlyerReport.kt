/*
 * Forwards app events to AppsFlyer as named in-app events with attribute maps, using the
 * Application as the context for each logEvent call. Every call that carries a login first passes
 * it through checkLoginAndSaveCustomerUserId. That method derives the customer user id, registers
 * it with AppsFlyer when it differs from the stored one, and returns it as the event's login
 * value. If it returns null, the event is not sent. Stake events carry no login, are sent
 * unconditionally, and share the name "stake_all", told apart by af_content_type.
 */
package com.welteza.app.report.impl

import android.app.Application

import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties

import java.math.BigDecimal

class AppsFlyerReport(
    private val application: Application,
) : AbstractReport() {

    override fun setLogin(login: String) {
        // Only registers the customer user id; no event is logged.
        checkLoginAndSaveCustomerUserId(login)
    }

    override fun sendLogin(login: String, currency: String) {
        // The event carries the derived prefix, not the full login: for "12345_ab" it logs
        // "12345".
        val checkedLogin = checkLoginAndSaveCustomerUserId(login) ?: return
        AppsFlyerLib.getInstance().logEvent(
            application,
            "login",
            hashMapOf<String, Any>("login" to checkedLogin, "af_currency" to currency)
        )
    }

    override fun sendDepositTry(login: String, method: String) {
        val checkedLogin = checkLoginAndSaveCustomerUserId(login) ?: return
        AppsFlyerLib.getInstance().logEvent(
            application,
            "paytry",
            hashMapOf<String, Any>("login" to checkedLogin, "method" to method)
        )
    }

    /**
     * Stake events skip the login check, so they are sent even when no customer user id has been
     * set.
     */
    override fun sendStakeSystem(sum: BigDecimal, currency: String) {
        AppsFlyerLib.getInstance().logEvent(
            application,
            "stake_all",
            hashMapOf<String, Any>("af_content_type" to "system", "af_revenue" to sum, "af_currency" to currency)
        )
    }

    override fun sendStakeExpress(sum: BigDecimal, currency: String) {
        AppsFlyerLib.getInstance().logEvent(
            application,
            "stake_all",
            hashMapOf<String, Any>("af_content_type" to "express", "af_revenue" to sum, "af_currency" to currency)
        )
    }

    override fun sendStakeVirtual(sum: BigDecimal, currency: String) {
        AppsFlyerLib.getInstance().logEvent(
            application,
            "stake_all",
            hashMapOf<String, Any>("af_content_type" to "virtual", "af_revenue" to sum, "af_currency" to currency)
        )
    }

    override fun sendRegistrationComplete(login: String, currency: String) {
        val checkedLogin = checkLoginAndSaveCustomerUserId(login) ?: return
        AppsFlyerLib.getInstance().logEvent(
            application,
            "af_complete_registration",
            hashMapOf<String, Any>("login" to checkedLogin, "af_success" to "true", "af_currency" to currency)
        )

    }

    override fun sendIdentificationComplete(login: String, success: Boolean) {
        val checkedLogin = checkLoginAndSaveCustomerUserId(login) ?: return
        AppsFlyerLib.getInstance().logEvent(
            application,
            "identification_complete",
            hashMapOf<String, Any>("login" to checkedLogin, "af_success" to success)
        )
    }

    override fun sendSetEmail(login: String, email: String, success: Boolean, reason: String?) {
        val checkedLogin = checkLoginAndSaveCustomerUserId(login) ?: return
        // A failed attempt logs nothing, but the customer user id has already been registered by
        // the line above.
        if (success) {
            AppsFlyerLib.getInstance().logEvent(
                application,
                "email_set",
                hashMapOf<String, Any>("login" to checkedLogin, "email" to email)
            )
        }
    }

    override fun sendStakeOrdinar(sportId: Int, isLive: Boolean, sum: BigDecimal, currency: String) {
        // sport_id is sent as a string, and live is sent as "1" or "0" rather than a Boolean.
        AppsFlyerLib.getInstance().logEvent(
            application,
            "stake_all",
            hashMapOf<String, Any>(
                "sport_id" to sportId.toString(),
                "live" to if (isLive) "1" else "0",
                "af_content_type" to "ordinar",
                "af_revenue" to sum,
                "af_currency" to currency
            )
        )
    }

    override fun sendDepositSuccessful(
        login: String,
        provider: String,
        sum: BigDecimal,
        currency: String
    ) {
        val checkedLogin = checkLoginAndSaveCustomerUserId(login) ?: return
        AppsFlyerLib.getInstance().logEvent(
            application,
            "deposit_successfull",
            hashMapOf<String, Any>(
                "login" to checkedLogin,
                "method" to provider,
                "af_revenue" to sum,
                "af_currency" to currency
            )
        )
    }

    override fun sendWithdrawSuccessful(
        login: String,
        provider: String,
        sum: BigDecimal,
        currency: String
    ) {
        // The same login check as deposits; an unusable login drops the event.
        val checkedLogin = checkLoginAndSaveCustomerUserId(login) ?: return
        AppsFlyerLib.getInstance().logEvent(
            application,
            "withdraw_successfull",
            hashMapOf<String, Any>(
                "login" to checkedLogin,
                "method" to provider,
                "af_revenue" to sum.negate(),
                "af_currency" to currency
            )
        )
    }

    // The customer user id is the part of the login before the first "_"
    private fun checkLoginAndSaveCustomerUserId(login: String?): String? {
        // A null or blank login yields null, which makes every caller return without logging.
        if (login == null || login.isBlank()) return null

        // Reads the stored "AppUserId" property so that setCustomerUserId below is called only
        // when the value changes.
        val appUserId = AppsFlyerProperties.getInstance().getString("AppUserId")
        // split always returns at least one element, so the fallback to null is not reached in
        // practice. For " 42 _x", the prefix " 42 " is trimmed to "42".
        val appsFlyerBetLimitUserId = login.split("_").getOrNull(0)?.trim() ?: return null
        // A login that starts with "_", for example "_abc", gives an empty prefix and is rejected.
        if (appsFlyerBetLimitUserId.isBlank()) return null

        if (appUserId != appsFlyerBetLimitUserId) {
            AppsFlyerLib.getInstance().setCustomerUserId(appsFlyerBetLimitUserId)
        }

        return appsFlyerBetLimitUserId
    }
}
