package com.welteza.app.model

import com.welteza.app.model.PaymentDirection

/**
 * Test deposit payment built once by an immediately invoked lambda, so its locals stay scoped to
 * this initializer. It opens in the in-app web view.
 */
val fakeDepositPayment: PaymentImpl = {
    val paymentTypeId = "test"
    val paymentDirection = PaymentDirection.DEPOSIT
    val isExternalOpening = false
    val isFavouritePayment = false
    val name = "Test name"
    val url = "https://google.com/"

    PaymentImpl(
        order = 0,
        paymentId = paymentTypeId,
        paymentUrl = url,
        paymentDirection = paymentDirection,
        isExternalOpening = isExternalOpening,
        isFavouritePayment = isFavouritePayment,
        name = name,
        imageUrl = null,
        titleText = null,
        descriptionText = null,
    )
}()
