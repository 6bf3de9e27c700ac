/*
 * Serializable phone number kept in three forms: display text, digits only, and the prefixed
 * digits.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
data class PhoneModel(
        /**
         * Human readable
         */
        val uiPhone: String,
        val cleanPhone: String,
        private val cleanPhoneWithPlus: String
) : java.io.Serializable
