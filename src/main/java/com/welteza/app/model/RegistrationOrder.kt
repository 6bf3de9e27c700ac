/*
 * Serializable value holding registration details; email and promo code may be null.
 */
package com.welteza.app.model

import java.io.Serializable

data class RegistrationOrder(
    val code: String,
    val email: String?,
    val phone: String,
    val messageId: String,
    val promoCode: String?,
) : Serializable
