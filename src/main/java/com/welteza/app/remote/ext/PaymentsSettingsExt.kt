/*
 * Builds PaymentsSettings from the remote "PaymentsSettings" section. Four string lists of payment
 * identifiers pass through getOrDefault with defaultPaymentsSettings. The favourite deposit and
 * withdrawal payments are built from nested maps and have no default.
 */
package com.welteza.app.remote.ext

import com.welteza.app.model.FavouritePayment
import com.welteza.app.remote.ConfigWrapper
import com.welteza.app.remote.defaults.RemoteSettingsDefaults
import com.welteza.app.remote.model.PaymentsSettings
import com.welteza.app.util.anyMapOrNull
import com.welteza.app.util.getNullIfBlank
import com.welteza.app.util.getOrDefault
import com.welteza.app.util.stringListOrNull
import com.welteza.app.util.stringMapOrNull

fun createPaymentsSettings(wrapper: ConfigWrapper): PaymentsSettings {
    return createPaymentsSettings(wrapper.getData("PaymentsSettings").orEmpty())
}

fun createPaymentsSettings(data: Map<String, Any?>): PaymentsSettings {
    val default = RemoteSettingsDefaults.defaultPaymentsSettings

    return PaymentsSettings(
        disabledPayments = data["disabled_payments"].stringListOrNull()
            .getOrDefault(default.disabledPayments),
        disabledDepositPayments = data["disabled_deposit_payments"].stringListOrNull()
            .getOrDefault(default.disabledDepositPayments),
        disabledWithdrawalPayments = data["disabled_withdrawal_payments"].stringListOrNull()
            .getOrDefault(default.disabledWithdrawalPayments),
        externalOpeningPayments = data["external_opening_payments"].stringListOrNull()
            .getOrDefault(default.externalOpeningPayments),
        favouriteDepositPayment = createFavouritePaymentFromMap(
            data["favourite_deposit_payment"].anyMapOrNull()
        ),
        favouriteWithdrawalPayment = createFavouritePaymentFromMap(
            data["favourite_withdrawal_payment"].anyMapOrNull()
        ),
    )
}

/**
 * Returns null only when the nested map is absent; otherwise it builds a FavouritePayment, even
 * from an empty map. The as? String casts turn non-string values into null before getNullIfBlank
 * runs, and the title and description string maps are read without any fallback.
 */
private fun createFavouritePaymentFromMap(map: Map<String, Any?>?): FavouritePayment? {
    map ?: return null

    return FavouritePayment(
        id = (map["id"] as? String).getNullIfBlank(),
        titleText = map["title_text"].stringMapOrNull(),
        descriptionText = map["description_text"].stringMapOrNull(),
        imageUrl = (map["image_url"] as? String).getNullIfBlank(),
        url = (map["url"] as? String).getNullIfBlank()
    )
}
