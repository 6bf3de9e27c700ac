/*
 * Navigates to the SMS or push sign-in fragment, forwarding the start-up send flag, an optional
 * promo code and the asRoot flag. The deep link is only returned from generateDeepLink.
 */
package com.welteza.app.model.navCmd

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import app.args.loginsms.LoginViaSmsFragmentArgs
import app.navigation2.ActionGlobalLoginViaSmsFragment

/**
 * fromBackStack has no default here, so every caller must pass it, and promoCode may be null.
 */
class LoginViaSmsNavCmd(
    private val asRoot: Boolean,
    private val deepLink: Uri?,
    private val promoCode: String?,
    private val trySendSmsAtStart: Boolean,
    override val fromBackStack: Boolean
) : MonoColoredNavCmd() {
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int
        get() = R.id.loginViaSmsFragment

    override val uniqueLabel: String
        get() = "Login (or register) via sms/push"

    override fun executeWithMonoColoredActivity(
        navController: NavController, activity: MonoColoredActivity,
        args: Map<String, Any?>
    ) {
        navController.navigate(
            ActionGlobalLoginViaSmsFragment()
                .setTrySendSmsAtStart(trySendSmsAtStart)
                .setPromoCode(promoCode)
                .setAsRoot(asRoot)
        )
    }

    /**
     * Mirrors the three values set on the navigation action. A value added to one should be added
     * to the other so both forms agree.
     */
    override fun generateBundle(): Bundle {
        val args = LoginViaSmsFragmentArgs.Builder()
            .setTrySendSmsAtStart(trySendSmsAtStart)
            .setPromoCode(promoCode)
            .setAsRoot(asRoot)
            .build()
        return args.toBundle()
    }

    override fun generateDeepLink(): Uri? {
        return deepLink
    }
}
