/*
 * Represents one login attempt as a Serializable sealed type with password, SMS, session and
 * quick-auth variants, each naming its LoginBy.
 */
package com.welteza.app.model

import java.io.Serializable

sealed class AuthAttempt : Serializable {

    data class Password(
        val loginBy: LoginBy,
        val password: String,
        val loginMethod: LoginMethod?,
        val authCredential: AuthCredential,
    ) : AuthAttempt()

    data class Sms(
        val loginBy: LoginBy,
        val uiPhone: String,
    ) : AuthAttempt()

    data class Session(val loginBy: LoginBy) : AuthAttempt()

    data class QuickAuth(val loginBy: LoginBy) : AuthAttempt()
}
