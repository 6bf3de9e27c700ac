/*
 * Turns each payments screen state, loading, loaded or failed, into items for a flexible list.
 */
package com.welteza.app.ui.paymentFlow.mapper

import com.welteza.app.model.Payment
import com.welteza.app.uiCore.listCore.FlexibleItem

interface PaymentsContentMapper {

    fun mapPaymentsLoad(): List<FlexibleItem>

    fun mapPayments(list: List<Payment>): List<FlexibleItem>

    fun mapPaymentsError(throwable: Throwable): List<FlexibleItem>
}
