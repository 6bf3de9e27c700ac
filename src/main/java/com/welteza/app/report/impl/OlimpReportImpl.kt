/*
 * Fans every reporting call out to a list of report delegates. The list comes from the
 * constructor, or is a new empty one when null is passed. During construction the init block adds
 * a FirebaseReport, an AppsFlyerReport and a YandexMetricaReport to that list. After that, every
 * override calls the same method with the same arguments on each delegate in turn, so adding a
 * reporter means adding it to that list rather than touching the methods.
 */
package com.welteza.app.report.impl

import android.app.Application
import android.content.SharedPreferences
import com.welteza.app.model.OlimpReportDelegateList
import com.welteza.app.report.OlimpReport
import com.welteza.app.storage.AppInstanceUniqueIdStorage
import java.math.BigDecimal

class OlimpReportImpl(
    application: Application,
    appInstanceUniqueIdStorage: AppInstanceUniqueIdStorage,
    preferences: SharedPreferences,
    delegates: OlimpReportDelegateList?
): OlimpReport {

    /**
     * A null argument yields a list built from an empty list, so the init block always has an
     * object to add to. A non-null list passed in is itself the object the init block adds the
     * built-in reporters to.
     */
    private val _delegates = delegates ?: OlimpReportDelegateList(emptyList())

    /**
     * Runs once per instance. The constructor parameters are not kept as fields and are used only
     * here to build the three reporters. Because of that, YandexMetricaReport reads its saved API
     * URL from preferences at this moment.
     */
    init {
        _delegates.add(FirebaseReport(application, appInstanceUniqueIdStorage))
        _delegates.add(AppsFlyerReport(application))
        _delegates.add(YandexMetricaReport(preferences))
    }

    /**
     * This and every override below forward their arguments unchanged to each delegate. Any
     * filtering, such as skipping blank logins or failed email results, is left to the individual
     * delegates.
     */
    override fun setLogin(login: String) {
        _delegates.forEach { it.setLogin(login) }
    }

    override fun sendInvite(code: String) {
        _delegates.forEach { it.sendInvite(code) }
    }

    override fun setApiUrl(apiUrl: String) {
        _delegates.forEach { it.setApiUrl(apiUrl) }
    }

    override fun sendThrowable(throwable: Throwable) {
        _delegates.forEach { it.sendThrowable(throwable) }
    }

    override fun sendLogin(login: String, currency: String) {
        _delegates.forEach { it.sendLogin(login, currency) }
    }

    override fun sendLogout() {
        _delegates.forEach { it.sendLogout() }
    }

    override fun sendDepositTry(login: String, method: String) {
        _delegates.forEach { it.sendDepositTry(login, method) }
    }

    override fun sendRotatorError(clazz: String, message: String) {
        _delegates.forEach { it.sendRotatorError(clazz, message) }
    }

    override fun sendStakeSystem(sum: BigDecimal, currency: String) {
        _delegates.forEach { it.sendStakeSystem(sum, currency) }
    }

    override fun sendStakeExpress(sum: BigDecimal, currency: String) {
        _delegates.forEach { it.sendStakeExpress(sum, currency) }
    }

    override fun sendStakeVirtual(sum: BigDecimal, currency: String) {
        _delegates.forEach { it.sendStakeVirtual(sum, currency) }
    }

    override fun sendRegistrationComplete(login: String, currency: String) {
        _delegates.forEach { it.sendRegistrationComplete(login, currency) }
    }

    override fun sendIdentificationComplete(login: String, success: Boolean) {
        _delegates.forEach { it.sendIdentificationComplete(login, success) }
    }

    override fun sendSetEmail(login: String, email: String, success: Boolean, reason: String?) {
        _delegates.forEach { it.sendSetEmail(login, email, success, reason) }
    }

    override fun sendStakeOrdinar(sportId: Int, isLive: Boolean, sum: BigDecimal, currency: String) {
        _delegates.forEach { it.sendStakeOrdinar(sportId, isLive, sum, currency) }
    }

    override fun sendDepositSuccessful(login: String, provider: String, sum: BigDecimal, currency: String) {
        _delegates.forEach { it.sendDepositSuccessful(login, provider, sum, currency) }
    }

    override fun sendWithdrawSuccessful(login: String, provider: String, sum: BigDecimal, currency: String) {
        _delegates.forEach { it.sendWithdrawSuccessful(login, provider, sum, currency) }
    }
}
