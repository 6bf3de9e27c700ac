/*
 * Bundles phone, login and currency into one serializable value.
 */
package com.welteza.app.model

import java.io.Serializable

data class RegisterModel(
        val phone: String,
        val login: String,
        val currency: String
) : Serializable
