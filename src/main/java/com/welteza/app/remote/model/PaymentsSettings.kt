package com.welteza.app.remote.model

/**
 * A plain class, so equality is by identity, not field values.
 */
class PaymentsSettings(
    val isLimitsEnabled: Boolean,
    val depositRemotePayments: List<RemotePayment>,
    val withdrawalRemotePayments: List<RemotePayment>,
    val forcedDisplayRemotePayment: Boolean,
    private val additionalPaymentsSettings: AdditionalPaymentsSettings
)
