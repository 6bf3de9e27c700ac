package app.domain.auth

import com.welteza.app.model.User

/**
 * Hands the push token over when a user logs in and withdraws it on logout.
 */
interface TokenSender {
    fun onUserLogin(user: User)
    fun onUserLogout(login: String)

    /** Sends the push token again at start, for the stored user or, without one, for a login. */
    fun sendTokenForUser(user: User)
    fun sendToken(login: String)
}
