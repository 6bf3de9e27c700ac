/*
 * Pairs an optional payment URL with an optional PaymentAppInfo list; either may be null.
 */
package com.welteza.app.remote.model

import com.welteza.app.model.PaymentAppInfo

import java.io.Serializable

data class AdditionalRemotePayment(
    val paymentUrl: String?,
    val paymentAppInfoList: List<PaymentAppInfo>?,
) : Serializable
