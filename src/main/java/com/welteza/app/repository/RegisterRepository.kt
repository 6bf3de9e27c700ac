/*
 * Suspends to register by phone; email and promo code may be null.
 */
package com.welteza.app.repository

import com.welteza.app.model.RegisterModel

interface RegisterRepository {

    suspend fun register(phone: String, email: String?, promoCode: String?, currencyId: Int): RegisterModel
}
