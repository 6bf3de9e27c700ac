package com.welteza.app.model

import java.io.Serializable

@kotlinx.serialization.Serializable
sealed class AuthCredential : Serializable {

    @kotlinx.serialization.Serializable
    data class EMAIL(
        val email: String
    ) : AuthCredential() {
        // Display value; not part of equality
        val uiValue: String = email
    }

    @kotlinx.serialization.Serializable
    data class PHONE(
        val phoneModel: PhoneModel
    ) : AuthCredential() {
        // Display value; not part of equality
        val uiValue: String = phoneModel.uiPhone
    }

    @kotlinx.serialization.Serializable
    data class LOGIN(
        val login: String
    ) : AuthCredential() {
        // Display value; not part of equality
        val uiValue: String = login
    }
}

/** The sign-in name the server takes: the email, the phone's digits or the login. */
fun AuthCredential.toServerAuthCredential(): String = when (this) {
    is AuthCredential.EMAIL -> email
    is AuthCredential.PHONE -> phoneModel.cleanPhone
    is AuthCredential.LOGIN -> login
}
