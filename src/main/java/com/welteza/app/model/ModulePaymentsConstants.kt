package com.welteza.app.model

import app.payments.Payment
import com.welteza.app.model.PaymentDirection

/**
 * Test deposit payment built once by an immediately invoked lambda, so its locals stay scoped to
 * this initializer. It opens in the in-app web view.
 */
val fakeDepositPayment: Payment = {
    val paymentTypeId = "test"
    val paymentDirection = PaymentDirection.DEPOSIT
    val isFavouritePayment = false
    val name = "Test name"
    val url = "https://google.com/"

    Payment(
        order = 0,
        paymentId = paymentTypeId,
        minAmount = null,
        maxAmount = null,
        descriptionMap = null,
        webDisplayType = WebDisplayType.WEB_VIEW,
        paymentDirection = paymentDirection,
        isLimitExhausted = false,
        imageUrlDark = null,
        imageUrlLight = null,
        isFavoritePayment = isFavouritePayment,
        nameMap = mapOf(DEFAULT_LANGUAGE.remoteKey to name),
        isEnabled = true,
        conditions = AvailabilityCondition(AuthTypeCondition.ALL, AdditionalAvailabilityCondition.default),
        paymentUrl = url,
        paymentAppInfoList = null,
    )
}()
