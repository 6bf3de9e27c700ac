package com.welteza.app.model

import com.welteza.app.model.PaymentDirection

/**
 * Test deposit payment built once by an immediately invoked lambda, so its locals stay scoped to
 * this initializer. The final positional null fills the parameter after url, which Kotlin allows
 * only while the named arguments keep their declared order.
 */
val fakeDepositPayment: Payment = {
    val paymentTypeId = "test"
    val paymentTypeList = null
    val currencies = null
    val minSums = null
    val webDisplayType = WebDisplayType.WEB_VIEW
    val paymentDirection = PaymentDirection.DEPOSIT
    val isLimitManualInputUsed = false
    val description: String? = null
    val isNewBadgeVisible = false
    val nameMap = "Test name".toLanguageMap(Language.EN)
    val isHighlightedAttractive = true
    val availabilityCondition = AvailabilityCondition.default
    val url = "https://google.com/"
    val instructionUrl: String? = null

    Payment(
        id = 0,
        paymentTypeId = paymentTypeId,
        paymentTypeList = paymentTypeList,
        currencies = currencies,
        minSums = minSums,
        webDisplayType = webDisplayType,
        paymentDirection = paymentDirection,
        isLimitManualInputUsed = isLimitManualInputUsed,
        description = description,
        instructionUrl = instructionUrl,
        isNewBadgeVisible = isNewBadgeVisible,
        nameMap = nameMap,
        isHighlightedAttractive = isHighlightedAttractive,
        availabilityCondition = availabilityCondition,
        url = url,
        null,
    )
}()
