/*
 * Callback a list item uses to report that a payment was clicked.
 */
package com.welteza.app.ui.paymentFlow.event

import com.welteza.app.model.Payment
import com.welteza.app.uiCore.listCore.FlexibleCallback

interface PaymentClick : FlexibleCallback {
    fun paymentClicked(payment: Payment)
}
