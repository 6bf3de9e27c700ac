package app.domain.auth

import com.welteza.app.model.User

/**
 * Hands the push token over when a user logs in and withdraws it on logout.
 */
interface TokenSender {
    fun onUserLogin(user: User)
    fun onUserLogout(login: String)
}
