/*
 * Decides at startup, from the stored user, the user storage's backward-support data and the saved
 * quick login, what the app does first. It can return a stored user, reauthenticate with a saved
 * session, open the quick-login screen, or drop the quick login and show an error dialog. Storage
 * is read and cleared through UserStorage and QuickLoginStore, and screens are opened through
 * NavCmdRouter. The returned InitResult carries a debugMessage naming the branch taken, where "+"
 * and "-" mark whether the user, backward-support data (ubsd), quick login (ql) or device token
 * (dt) was present.
 */
package app.impl

import app.actions.InitContract
import app.actions.NavCmdRouter
import app.contracts.QuickLoginStore
import app.contracts.UserStorage
import actions.ErrorDialogParams
import com.welteza.app.kz.R
import com.welteza.app.model.LoginBy
import com.welteza.app.model.PostLoginParams
import com.welteza.app.model.QuickLoginBundle
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.navCmd.QLPassAgainDialogNavCmd
import com.welteza.app.model.navCmd.QLQuickLoginNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.MultiTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper

class QuickLoginStartupResolver(
    private val userStorage: UserStorage,
    private val quickLoginStorage: QuickLoginStore,
    private val mainNavCmdPipeline: NavCmdRouter,
) : InitContract {

    override fun init(): InitContract.InitResult {
        // user, ubsd, quickLogin

        val maybeUser = userStorage.user

        // Checked before anything else: when enabled, the user and the quick login are both wiped
        // whatever else is stored, and the password-again dialog is shown.
        if (quickLoginStorage.isQuickLoginEnabled()) {
            // снесли всё
            userStorage.clearUser()
            quickLoginStorage.setQuickLogin(null)

            // просим ввести пароль
            mainNavCmdPipeline.navigate(QLPassAgainDialogNavCmd)

            val login = maybeUser?.info?.login

            // результат
            return InitContract.InitResult(null, login, reAuth = null, debugMessage = "ql pass again")
        }

        // Read only after the enabled check, because that branch has already cleared it.
        val maybeQuickLogin = quickLoginStorage.getQuickLogin()

        // The null-user case comes first, so the later branches see maybeUser as non-null.
        return when {
            maybeUser == null -> {
                val maybeUbsd = userStorage.getBackwardSupportData()
                when {
                    // With neither a user nor backward-support data nothing can be resumed, so any
                    // saved quick login is discarded and an empty result is returned.
                    maybeUbsd == null -> {
                        quickLoginStorage.setQuickLogin(null)

                        // результат
                        InitContract.InitResult(null, login = null, reAuth = null, debugMessage = "user-, ubsd-, ql->null")
                    }
                    maybeQuickLogin != null -> {
                        // The quick login from the backward-support data must exist (else code 1)
                        // and match the saved login (else code 2) before the quick-login screen
                        // opens.
                        val forQuickLogin = maybeUbsd.getForQuickLogin()
                        when {
                            forQuickLogin == null -> {
                                quickLoginStorage.setQuickLogin(null)

                                // результат
                                showErrorDialog("code 1")
                                InitContract.InitResult(null, null, null, debugMessage = "user-, ubsd+, ql+, ql->null, ubsd.ql=null, code 1")
                            }
                            forQuickLogin.login != maybeQuickLogin.login -> {
                                quickLoginStorage.setQuickLogin(null)

                                // результат
                                showErrorDialog("code 2")
                                InitContract.InitResult(null, null, null, debugMessage = "user-, ubsd+, ql+, ql->null, ubsd!=ql, code 2")
                            }
                            else -> {
                                // Uses the device token from the backward-support data, because
                                // there is no stored user to take one from.
                                mainNavCmdPipeline.navigate(
                                    QLQuickLoginNavCmd(null, QuickLoginBundle(maybeQuickLogin, forQuickLogin.deviceToken))
                                )

                                // результат
                                InitContract.InitResult(null, null, null, debugMessage = "user-, ubsd+, ql+, go ql")
                            }
                        }
                    }
                    else -> {
                        // With backward-support data but no quick login, the stored session token
                        // is reused. LoginBy.SESSION is sent and the stored quick login is dropped.
                        val reAuth = InitContract.ReAuth(
                            session = maybeUbsd.session,
                            postLoginParams = PostLoginParams(LoginBy.SESSION, true, false),
                        )

                        // результат
                        InitContract.InitResult(null, null, reAuth, debugMessage = "user-, ubsd+, ql-, re-auth")
                    }
                }
            }
            // This is the only branch that returns the stored user itself.
            maybeQuickLogin == null -> {
                InitContract.InitResult(maybeUser, maybeUser.info.login, reAuth = null, debugMessage = "user+, ql-")
            }
            // Example: stored user login "a" and quick login "b": the quick login is cleared, the
            // dialog shows "(code 4)", and the result has no user but login "a".
            maybeQuickLogin.login != maybeUser.info.login -> {
                // веру в ql уничтожаем
                quickLoginStorage.setQuickLogin(null)

                // диалог
                showErrorDialog("code 4")

                // результат
                InitContract.InitResult(null, maybeUser.info.login, reAuth = null, debugMessage = "user+, ql+, ql->null, user!=ql, code 4")
            }
            else -> {
                // The quick-login screen needs the user's device token; without one the quick
                // login is cleared and code 3 is shown.
                if (maybeUser.deviceToken != null) {
                    mainNavCmdPipeline.navigate(QLQuickLoginNavCmd(null, QuickLoginBundle(maybeQuickLogin, maybeUser.deviceToken)))

                    // результат
                    InitContract.InitResult(null, maybeUser.info.login, null, debugMessage = "user+, ql+, dt+, go ql")
                } else {
                    // веру в ql уничтожаем
                    quickLoginStorage.setQuickLogin(null)

                    // диалог
                    showErrorDialog("code 3")

                    // результат
                    InitContract.InitResult(null, maybeUser.info.login, reAuth = null, debugMessage = "user+, ql+, ql->null, dt-, code 3")
                }
            }
        }
    }

    /**
     * Every error branch clears the quick login before calling this. The dialog shows the
     * quick-login-unavailable text followed by the code in brackets, so "code 2" appears as "(code
     * 2)". Only the close button is visible, and no button has an action attached.
     */
    private fun showErrorDialog(message: String) {
        // показываем
        mainNavCmdPipeline.navigate(
            ErrorDialogNavCmd(
                ErrorDialogParams(
                    title = EmptyTextWrapper,
                    qrCodeContent = "",
                    message = MultiTextWrapper(
                        textWrappers = listOf(
                            R.string.quick_login_unavailable_message.toTextWrapper(),
                            "($message)".toTextWrapper(),
                        ),
                    ),
                    primaryButtonText = EmptyTextWrapper,
                    secondaryButtonText = R.string.close.toTextWrapper(),
                    tertiaryButtonText = EmptyTextWrapper,
                    qrLinkButtonText = EmptyTextWrapper,
                    primaryAction = null,
                    secondaryAction = null,
                    tertiaryAction = null,
                    qrCodeAction = null,
                    animationAttr = R.attr.lottieWarning,
                    isPrimaryButtonVisible = false,
                    isSecondaryButtonVisible = true,
                    isTertiaryButtonVisible = false,
                    isQrLinkButtonVisible = false,
                )
            )
        )
    }
}
