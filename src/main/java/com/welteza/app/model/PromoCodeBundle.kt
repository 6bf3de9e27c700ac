/*
 * Pairs an optional promo code with whether promo codes are enabled.
 */
package com.welteza.app.model

data class PromoCodeBundle(
    val promoCode: String?,
    val isPromoCodeEnabled: Boolean,
)
