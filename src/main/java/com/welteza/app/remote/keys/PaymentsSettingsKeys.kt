/*
 * Holds the field names for the PaymentsSettings section: favourite, disabled and externally
 * opened payments.
 */
package com.welteza.app.remote.keys

object PaymentsSettingsKeys {
    const val KEY = "PaymentsSettings"
    const val FAVOURITE_DEPOSIT_PAYMENT_KEY = "favourite_deposit_payment"
    const val FAVOURITE_WITHDRAWAL_PAYMENT_KEY = "favourite_withdrawal_payment"

    const val DISABLED_PAYMENTS_KEY = "disabled_payments"
    const val DISABLED_DEPOSIT_PAYMENTS_KEY = "disabled_deposit_payments"
    const val DISABLED_WITHDRAWAL_PAYMENTS_KEY = "disabled_withdrawal_payments"

    const val EXTERNAL_OPENING_PAYMENTS_KEY = "external_opening_payments"

    /**
     * The FAVOURITE_OBJECT_ names are unprefixed strings such as "id" and "url", unlike the
     * favourite_ and disabled_ field names above them.
     */
    const val FAVOURITE_OBJECT_TITLE_TEXT_KEY = "title_text"
    const val FAVOURITE_OBJECT_DESCRIPTION_TEXT_KEY = "description_text"
    const val FAVOURITE_OBJECT_IMAGE_URL_KEY = "image_url"
    const val FAVOURITE_OBJECT_URL_KEY = "url"

    const val FAVOURITE_OBJECT_ID_KEY = "id"
}
