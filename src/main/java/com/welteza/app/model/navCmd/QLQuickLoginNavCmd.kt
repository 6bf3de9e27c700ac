/*
 * Navigation command that opens quick login by PIN-code or biometrics in MonoColoredActivity, in
 * the not-authorized zone. It holds a QuickLoginBundle and an optional deep link. The bundle feeds
 * both the navigation action and the fragment arguments from generateBundle.
 */
package com.welteza.app.model.navCmd

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.QuickLoginBundle
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import quicklogin.QuickLoginFragmentArgs
import app.navigation2.QlQuickLoginFragmentAction

/**
 * deepLink may be null. quickLoginBundle is required and must contain quickLogin with login and
 * name, because description reads them.
 */
class QLQuickLoginNavCmd(
    private val deepLink: Uri?,
    private val quickLoginBundle: QuickLoginBundle,
    override val fromBackStack: Boolean = false
) : MonoColoredNavCmd() {
    override val zone: Zone get() = Zone.NOT_AUTH
    override val fragmentId: Int get() = R.id.qlQuickLoginFragment
    override val uniqueLabel: String get() = "QL. Quick login via PIN-code/Biometric"

    /**
     * Only the login and name fields of the quick-login bundle appear in the returned
     * text; the pin-code is masked.
     */
    override fun description(): String {
        super.description()
        return buildString {
            append("login = " ).append(quickLoginBundle.quickLogin.login)
            append(", ")
            append("name = " ).append(quickLoginBundle.quickLogin.name)
            append(", ")
            append("pin-code = " ).append("****")
        }
    }

    override fun executeWithMonoColoredActivity(
        navController: NavController,
        activity: MonoColoredActivity,
        args: Map<String, Any?>
    ) {
        // The action and generateBundle use the same QuickLoginBundle instance, so either path
        // gives the fragment the same data.
        navController.navigate(QlQuickLoginFragmentAction(quickLoginBundle))
    }

    override fun generateBundle(): Bundle = QuickLoginFragmentArgs.Builder(quickLoginBundle).build().toBundle()

    /**
     * Returns the constructor's deepLink unchanged, so a command built with null yields null here.
     */
    override fun generateDeepLink(): Uri? = deepLink
}
