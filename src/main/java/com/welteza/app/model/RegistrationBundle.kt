/*
 * Holds registration data for step one, serializable by Java or kotlinx; the promo code may be
 * null.
 */
package com.welteza.app.model

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class RegistrationBundle(
    val code: String,
    val phone: String,
    val uiPhone: String,
    val messageId: String,
    val initialPromoCode: String?,
) : Serializable
