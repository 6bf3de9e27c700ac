/*
 * Opens the password login screen and carries asRoot on both paths. Inside AuthActivity it
 * navigates through the global action. Elsewhere the base class starts AuthActivity at fragmentId,
 * with the bundle built from the same fragment args and the stored deep link.
 */
package com.welteza.app.model.forScreens.authFlow

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.AuthNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.authFlow.AuthActivity
import com.welteza.app.ui.authFlow.login.viaPassword.LoginViaPasswordFragmentArgs
import java.io.Serializable

data class LoginViaPasswordNavCmd(
    private val asRoot: Boolean,
    private val deepLink: Uri?,
    override val uniqueLabel: String = "Auth. Login screen (via password)",
    override val fromBackStack: Boolean = false
) : AbstractAuthNavCmd(), Serializable {

    override val zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int
        get() = R.id.loginViaPasswordFragment

    override fun executeWithAuthActivity(
        navController: NavController,
        activity: AuthActivity,
        args: Map<String, Any?>
    ) {
        val direction = AuthNavigationDirections.actionGlobalLoginViaPasswordFragment()
            .setAsRoot(asRoot)
        navController.navigate(direction)
    }

    override fun generateDeepLink(): Uri? = deepLink

    /**
     * Narrows the base class's nullable Bundle to non-null, so a fresh AuthActivity always
     * receives asRoot.
     */
    override fun generateBundle(): Bundle {
        return LoginViaPasswordFragmentArgs.Builder()
            .setAsRoot(asRoot)
            .build()
            .toBundle()
    }
}
