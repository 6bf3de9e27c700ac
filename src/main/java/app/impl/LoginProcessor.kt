/*
 * Runs the after-login steps for a signed-in user, driven by flags in PostLoginParams: optional
 * login analytics, clearing failed attempts, saving the last login, optionally dropping quick
 * login, optionally opening the additional-security popup, and finally putting the user into the
 * session.
 */
package app.impl

import app.actions.NavCmdRouter
import app.actions.PostLoginUpdater
import app.analytics.events.LoginEvent
import app.callbacks3.UserEventListener
import app.contracts.LoginStorage
import app.contracts.QuickLoginStore
import app.domain.auth.UserSession
import com.welteza.app.model.LastLogin
import com.welteza.app.model.PostLoginParams
import com.welteza.app.model.User
import com.welteza.app.model.betCurrency
import com.welteza.app.model.clearUnsuccessfulLoginAttempts
import com.welteza.app.model.navCmd.AdditionalSecurityPopupNavCmd

class LoginProcessor(
    private val appReport: UserEventListener,
    private val loginStorage: LoginStorage,
    private val userRepository: UserSession,
    private val quickLoginStorage: QuickLoginStore,
    private val mainNavCmdPipeline: NavCmdRouter,
) : PostLoginUpdater {

    override fun updateUser(
        type: LastLogin.Type,
        user: User,
        params: PostLoginParams,
    ): User {
        // sendLoginEvent is also the event's first argument, so the analytics event goes out only
        // when it is set.
        if (params.sendLoginEvent != null) {
            appReport.onEvent(
                LoginEvent(
                    params.sendLoginEvent,
                    user.info.login,
                    user.betCurrency.code
                )
            )
        }

        clearUnsuccessfulLoginAttempts()
        // The phone's digits, as the sign-in screens compare the typed phone with it (the user's phone keeps its "+").
        loginStorage.saveLastLogin(LastLogin(type, user.info.login, user.info.phone.removePrefix("+")))
        if (params.deleteQuickLogin) {
            // Storing null as the quick login is done only when the caller asks for it.
            quickLoginStorage.setQuickLogin(null)
        }

        if (params.sendAdditionalSecurityEvent) {
            mainNavCmdPipeline.navigateWithCode(45932, AdditionalSecurityPopupNavCmd)
        }

        // The session is updated last, after any navigation command has been sent; the same user
        // object is returned unchanged.
        userRepository.setUser(user)
        return user
    }
}
