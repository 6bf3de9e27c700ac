/*
 * Holds payment settings for deposits and withdrawals, with flags, disabled and externally opened
 * key lists, and optional favourites. Every parameter has a default, so callers can pass any
 * subset by name.
 */
package com.welteza.app.remote.model

import app.config2.RemoteSettingsDefaults
import com.welteza.app.model.FavouritePayment

/**
 * It is a plain class, not a data class, so instances compare by reference and have no copy or
 * component functions.
 */
class PaymentsSettings(
    val isLimitsEnabled: Boolean = RemoteSettingsDefaults.paymentsSettings.isLimitsEnabled,
    val depositRemotePayments: List<RemotePayment> = RemoteSettingsDefaults.paymentsSettings.depositRemotePayments,
    val withdrawalRemotePayments: List<RemotePayment> = RemoteSettingsDefaults.paymentsSettings.withdrawalRemotePayments,
    val forcedDisplayRemotePayment: Boolean = RemoteSettingsDefaults.paymentsSettings.forcedDisplayRemotePayment,
    private val additionalPaymentsSettings: AdditionalPaymentsSettings = AdditionalPaymentsSettings(),
    // Filled by createPaymentsSettings (com.welteza.app.remote), which leaves the fields above at
    // the app.config2 defaults.
    val disabledPayments: List<String> = emptyList(),
    val disabledDepositPayments: List<String> = emptyList(),
    val disabledWithdrawalPayments: List<String> = emptyList(),
    val externalOpeningPayments: List<String> = emptyList(),
    val favouriteDepositPayment: FavouritePayment? = null,
    val favouriteWithdrawalPayment: FavouritePayment? = null,
)
