/*
 * Contract that takes a promo code string to apply.
 */
package com.welteza.app.ui.common.other

interface PromoCodeApplicator {
    fun applyPromoCode(promoCode: String)
}
