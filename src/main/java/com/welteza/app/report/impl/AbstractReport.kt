package com.welteza.app.report.impl

import com.welteza.app.report.OlimpReport

import java.math.BigDecimal

/**
 * Implements every OlimpReport method as an empty body. A concrete reporter extends it and
 * overrides only the calls its back end handles, and any call it does not override is dropped
 * without effect.
 */
abstract class AbstractReport: OlimpReport {

    override fun setApiUrl(apiUrl: String) {
        // do nothing
    }

    override fun setLogin(login: String) {
        // do nothing
    }

    override fun sendRotatorError(clazz: String, message: String) {
        // do nothing
    }

    override fun sendInvite(code: String) {
        // do nothing
    }

    override fun sendLogin(login: String, currency: String) {
        // do nothing
    }

    override fun sendLogout() {
        // do nothing
    }

    override fun sendDepositTry(login: String, method: String) {
        // do nothing
    }

    override fun sendStakeSystem(sum: BigDecimal, currency: String) {
        // do nothing
    }

    override fun sendStakeExpress(sum: BigDecimal, currency: String) {
        // do nothing
    }

    override fun sendStakeVirtual(sum: BigDecimal, currency: String) {
        // do nothing
    }

    override fun sendRegistrationComplete(login: String, currency: String) {
        // do nothing
    }

    override fun sendIdentificationComplete(login: String, success: Boolean) {
        // do nothing
    }

    /**
     * The parameter names here (email, success, reason) differ from the interface's (emailValue,
     * isSuccess, location). Callers using named arguments must use whichever names belong to the
     * static type they call through.
     */
    override fun sendSetEmail(login: String, email: String, success: Boolean, reason: String?) {
        // do nothing
    }

    override fun sendStakeOrdinar(sportId: Int, isLive: Boolean, sum: BigDecimal, currency: String) {
        // do nothing
    }

    override fun sendDepositSuccessful(
        login: String,
        provider: String,
        sum: BigDecimal,
        currency: String
    ) {
        // do nothing
    }

    override fun sendWithdrawSuccessful(
        login: String,
        provider: String,
        sum: BigDecimal,
        currency: String
    ) {
        // do nothing
    }

    /**
     * A subclass that does not override this discards the throwable, so errors are recorded only
     * by reporters that override it, such as FirebaseReport.
     */
    override fun sendThrowable(throwable: Throwable) {
        // do nothing
    }
}
