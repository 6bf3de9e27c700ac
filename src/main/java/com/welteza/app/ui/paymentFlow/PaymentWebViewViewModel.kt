/*
 * Drives the payment web view screen: on creation it publishes the payment URL for the view to
 * observe and, for deposits, reports a deposit attempt for the current user. The view calls
 * sendSuccessful when the payment completes, and a flag makes repeat calls return early. The
 * direction picks the deposit or withdrawal success report. Whenever the view model is cleared, it
 * asks for a fresh balance and user info, whatever the payment's outcome.
 */
package com.welteza.app.ui.paymentFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.PaymentDirection
import com.welteza.app.other.TransactionsUpdateEventSender
import com.welteza.app.report.OlimpReport
import com.welteza.app.repository.UserRefresher
import com.welteza.app.uiCore.BaseViewModel
import java.math.BigDecimal

class PaymentWebViewViewModel(
    private val paymentId: String,
    private val paymentUrl: String,
    private val paymentDirection: PaymentDirection,
    private val olimpReport: OlimpReport,
    private val userRefresher: UserRefresher,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val transactionsUpdateEventSender: TransactionsUpdateEventSender
) : BaseViewModel() {

    private val _url = MutableLiveData<String>()
    val url: LiveData<String> = _url

    /**
     * Set only after a user is found, so a call made while no user is available can still report
     * success on a later call.
     */
    private var successWasSent: Boolean = false

    init {
        loadUrl()
        if (paymentDirection == PaymentDirection.DEPOSIT) sendDepositTry()
    }

    fun loadUrl() {
        _url.postValue(paymentUrl)
    }

    fun sendSuccessful() {
        if (successWasSent) return
        val user = olimpAppEnvironment.user() ?: return

        successWasSent = true

        // Directions other than DEPOSIT and WITHDRAWAL still set the flag but send no report.
        when (paymentDirection) {
            PaymentDirection.DEPOSIT -> {
                transactionsUpdateEventSender.sendTransactionsUpdateEvent()
                olimpReport.sendDepositSuccessful(
                    user.login,
                    paymentId,
                    BigDecimal.ZERO,
                    ""
                )
            }
            PaymentDirection.WITHDRAWAL -> {
                olimpReport.sendWithdrawSuccessful(
                    user.login,
                    paymentId,
                    BigDecimal.ZERO,
                    ""
                )
            }
            else -> {}
        }
    }

    private fun sendDepositTry() {
        olimpAppEnvironment.user()?.let { user ->
            olimpReport.sendDepositTry(
                user.login,
                paymentId
            )
        }
    }

    override fun onCleared() {
        super.onCleared()

        userRefresher.refreshBalanceAsync()
        userRefresher.refreshUserInfoAsync()
    }
}
