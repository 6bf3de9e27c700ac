package app.repository.impl

import app.domain.auth.TokenSender
import com.welteza.app.model.User
import com.welteza.app.repository.TokenSender as PushTokenSender

/**
 * Hands the push token to the push and user APIs through the app's push token sender. The
 * currency of the last user is kept, since logout and a start without a user give only a login.
 */
class TokenSenderImpl(private val pushTokenSender: PushTokenSender) : TokenSender {

    private var currencyId: Int? = null

    override fun onUserLogin(user: User) = sendTokenForUser(user)

    override fun onUserLogout(login: String) = pushTokenSender.clearToken(login, currencyId)

    override fun sendTokenForUser(user: User) {
        currencyId = user.info.currencyId
        pushTokenSender.sendToken(user.info.login, user.info.currencyId, user.info.phone, user.info.email)
    }

    override fun sendToken(login: String) {
        currencyId?.let { pushTokenSender.sendToken(login, it, "", "") }
    }
}
