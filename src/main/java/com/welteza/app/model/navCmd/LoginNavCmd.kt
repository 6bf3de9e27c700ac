/*
 * Picks how the user signs in. The remote auth settings, evaluated against the built check
 * parameters, choose the format. The last stored login type chooses the screen. The classic format
 * delegates to the SMS or password command with this command's root, deep link and back-stack
 * flags. The compose format starts the authorization activity on a path URI. Fragment calls
 * resolve their activity and take the same path.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment
import app.navigation.AuthorizationPaths
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.LastLogin
import com.welteza.app.remote.model.AuthSettings
import com.welteza.app.ui.authorization.AuthorizationActivity

class LoginNavCmd(
    private val asRoot: Boolean = false,
    private val deepLink: Uri? = null,
    private val fromBackStack: Boolean = false
) : AbstractNavCmd() {
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Login (system decides)"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        if (activity == null) return false

        val authSettings = remoteSettingsGetter.infoFlow.value.authSettings
        val lastLoginType = KoinHelper.loginStorage.getLastLoginType()
        when (authSettings.format(KoinHelper.acCheckParamsProvider.buildCheckParams())) {
            // The SMS command is built with no promo code and without sending a message at start,
            // and the delegated command's result is not returned.
            AuthSettings.Format.CLASSIC -> when (lastLoginType) {
                LastLogin.Type.WITH_SMS -> LoginViaSmsNavCmd(
                    asRoot = asRoot,
                    deepLink = deepLink,
                    promoCode = null,
                    trySendSmsAtStart = false,
                    fromBackStack = fromBackStack
                )
                LastLogin.Type.WITH_PASSWORD -> LoginViaPasswordNavCmd(
                    asRoot = asRoot,
                    deepLink = deepLink,
                    fromBackStack = fromBackStack
                )
            }.execute(activity, args)
            AuthSettings.Format.COMPOSE -> {
                AuthorizationActivity.Starter.start(
                    activity,
                    Uri.parse(
                        // The ResetPassword path opens message sign-in, SignIn credentials sign-in.
                        when (lastLoginType) {
                            LastLogin.Type.WITH_SMS -> "https://com.work/authorization/" + AuthorizationPaths.ResetPassword
                            LastLogin.Type.WITH_PASSWORD -> "https://com.work/authorization/" + AuthorizationPaths.SignIn
                        }
                    ),
                    null
                )
            }
            else -> {
            }
        }
        // Any other format does nothing. Once an activity is present, the call returns true
        // whichever branch ran.
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        // A null fragment yields false, and requireActivity throws if the fragment has no
        // activity.
        return executeWithActivity(fragment?.requireActivity(), args)
    }
}
