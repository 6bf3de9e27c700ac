/*
 * Sealed login state: Logged wraps a User, while NotLogged keeps an optional login and currency
 * id.
 */
package com.welteza.app.model

import java.io.Serializable

sealed class UserState {

    class Logged(
        val user: User
    ) : UserState(), Serializable

    class NotLogged(
        val login: String?,
        val currencyId: Int?
    ) : UserState(), Serializable {
        companion object {
            /**
             * Shared instance with neither login nor currency id.
             */
            val default: NotLogged = NotLogged(null, null)
        }
    }
}
