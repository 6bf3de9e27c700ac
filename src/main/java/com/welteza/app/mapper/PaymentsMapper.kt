/*
 * Builds Payment models for a given apiUrl and direction, either a list from a PayListResponse or
 * at most one Payment, possibly null, by id.
 */
package com.welteza.app.mapper

import com.welteza.app.model.Payment
import com.welteza.app.model.PaymentDirection
import com.work.api_v1.model.PayListResponse

interface PaymentsMapper {
    fun fromPayListResponse(
        apiUrl: String,
        response: PayListResponse,
        direction: PaymentDirection
    ): List<Payment>

    fun mapPayment(
        apiUrl: String,
        paymentId: String,
        paymentDirection: PaymentDirection
    ): Payment?
}
