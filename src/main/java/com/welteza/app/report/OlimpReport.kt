/*
 * Declares the reporting calls the app makes to its analytics back ends. Two setters pass session
 * context (API URL and login), and the send methods report events such as login, deposits,
 * withdrawals, stakes, registration, identification and errors. Each implementation decides which
 * of these calls it acts on.
 */
package com.welteza.app.report

import java.math.BigDecimal

interface OlimpReport {

    /**
     * In the shown implementations, the setters only attach context to the back end and send no
     * event of their own.
     */
    fun setApiUrl(apiUrl: String)
    fun setLogin(login: String)

    fun sendRotatorError(clazz: String, message: String)
    fun sendInvite(code: String)
    fun sendLogin(login: String, currency: String)
    fun sendLogout()
    fun sendDepositTry(login: String, method: String)
    fun sendStakeSystem(sum: BigDecimal, currency: String)
    fun sendStakeExpress(sum: BigDecimal, currency: String)
    fun sendStakeVirtual(sum: BigDecimal, currency: String)
    fun sendRegistrationComplete(login: String, currency: String)
    fun sendIdentificationComplete(login: String, success: Boolean)
    fun sendSetEmail(login: String, emailValue: String, isSuccess: Boolean, location: String?)
    fun sendStakeOrdinar(sportId: Int, isLive: Boolean, sum: BigDecimal, currency: String)
    fun sendDepositSuccessful(login: String, provider: String, sum: BigDecimal, currency: String)
    fun sendWithdrawSuccessful(login: String, provider: String, sum: BigDecimal, currency: String)

    fun sendThrowable(throwable: Throwable)
}
