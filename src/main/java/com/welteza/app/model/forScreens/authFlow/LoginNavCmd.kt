/*
 * Picks PIN-code or password login each time it runs and hands execution to the matching auth
 * command. Quick login is chosen only when skipQuickLogin is false and a quick login is stored.
 * Only the password command receives asRoot. deepLink and fromBackStack go to both.
 */
package com.welteza.app.model.forScreens.authFlow

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.OlimpAppEnvironment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.Serializable
import com.welteza.app.model.navCmd.NavCmd

data class LoginNavCmd(
    private val asRoot: Boolean = false,
    private val deepLink: Uri? = null,
    private val fromBackStack: Boolean = false,
    private val skipQuickLogin: Boolean = false,
    override val uniqueLabel: String = "Auth. Login screen (system decides)"
) : NavCmd, KoinComponent, Serializable {

    override val zone = NavCmd.Zone.NOT_AUTH

    private val olimpAppEnvironment by inject<OlimpAppEnvironment>()

    override fun description(): String {
        return "May be opened via password or pin-code/biometric.\nSystem will decide for itself"
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        activity ?: return false

        // Example: skipQuickLogin = true forces the password screen even when a quick login is
        // stored.
        val destNavCmd: AbstractAuthNavCmd = if (isQuickLoginEnabled()) {
            LoginViaPinCodeNavCmd(deepLink, fromBackStack = fromBackStack)
        } else {
            LoginViaPasswordNavCmd(asRoot, deepLink, fromBackStack = fromBackStack)
        }

        return destNavCmd.executeWithActivity(activity, args)
    }

    /**
     * Unlike executeWithActivity there is no null check here, so a null fragment is passed on to
     * the chosen command.
     */
    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {

        val destNavCmd: AbstractAuthNavCmd = if (isQuickLoginEnabled()) {
            LoginViaPinCodeNavCmd(deepLink, fromBackStack = fromBackStack)
        } else {
            LoginViaPasswordNavCmd(asRoot, deepLink, fromBackStack = fromBackStack)
        }

        return destNavCmd.executeWithFragment(fragment, args)
    }

    /**
     * A null result from getQuickLogin selects password login.
     */
    private fun isQuickLoginEnabled(): Boolean =
        !skipQuickLogin && KoinHelper.quickLoginStorage.getQuickLogin() != null
}
