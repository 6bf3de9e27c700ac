package com.welteza.app.nav.payment

import app.jalvedor.AbstractWebViewModel
import app.domain.auth.ConfigProviderType
import app.domain.auth.UserSession
import com.welteza.app.model.PaymentDirection
import app.actions.Refreshable
import app.payments.Payment
import com.welteza.app.model.Screen
import com.welteza.app.model.WebViewBundle
import com.welteza.app.model.toUrlWebContent

class PaymentWebViewModel(
    payment: Payment,
    jsCheckerRepository: ConfigProviderType,
    private val userRepository: UserSession,
    private val transactionsUpdateEventSender: Refreshable
) : AbstractWebViewModel(
    WebViewBundle(
        screen = when (payment.paymentDirection) {
            /**
             * The when has no else branch, so any new PaymentDirection must be given a screen here
             * before this compiles.
             */
            PaymentDirection.DEPOSIT -> Screen.DEPOSIT_PAYMENT_WEB
            PaymentDirection.WITHDRAWAL -> Screen.WITHDRAWAL_PAYMENT_WEB
        },
        webContent = payment.paymentUrl.toUrlWebContent()
    ),
    jsCheckerRepository
) {
    var wasHandled = false

    /**
     * The payment page reached its success address: the transactions are refreshed, once per
     * view model.
     */
    fun handleSuccess() {
        if (wasHandled) return
        wasHandled = true
        transactionsUpdateEventSender.refresh()
    }

    override fun onCleared() {
        super.onCleared()
        // Balance and user info refresh each time this view model is destroyed, whatever the
        // payment outcome.
        userRepository.refreshBalance()
        userRepository.refreshUserInfo()
    }
}
