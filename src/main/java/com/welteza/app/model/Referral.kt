/*
 * Serializable value describing one referral with its phone, date, activation flag and text.
 */
package com.welteza.app.model

import java.io.Serializable

data class Referral(
        val id: Long,
        val phone: String,
        val date: String,
        val activated: Boolean,
        val text: String
) : Serializable
