/*
 * Navigation command that shows one Payment's URL for a withdrawal, carrying the payment next to
 * the shared MainNavCmdBundle. Like the list command, it returns early when there is no user. It
 * also hands control to the user's withdrawal problem command when one exists. Otherwise it passes
 * payment.finalPaymentUrl and payment.webDisplayType to WebDisplayResolver with onlyIntent set to
 * false. The in-app route goes only through the whenWebView callback: a navigation to the payment
 * web fragment from MainActivity, or the base handling from any other activity. createBundle packs
 * the payment and the bundle into PaymentWebFragmentArgs for that fragment.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import app.payments.Payment
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.toUserProblemsBundle
import com.welteza.app.ui.mainFlow.MainActivity
import app.actions.WebDisplayResolver
import app.navigation2.ActionGlobalPaymentWebFragment
import app.navigation2.ActionGlobalPaymentWebFragmentNoAnim
import app.nav.payment.PaymentWebFragmentArgs

class WithdrawalWebNavCmd(
    val payment: Payment,
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(true, true, true),
    scrollIfCurrent: Boolean = false,
    bottomMenuEntry: String? = null,
    isCouponAllowed: Boolean = false,
    initialColorConfig: ColorConfig? = null,
    hideOrdinarStrategy: HideOrdinarStrategy = HideOrdinarStrategy.UI,
    isNotAuthButtonsAllowed: Boolean = false,
) : MainNavCmd(
    mainNavCmdBundle = MainNavCmdBundle(
        noAnim = noAnim,
        forceOther = forceOther,
        menuItemKey = menuItemKey,
        toolbarConfig = toolbarConfig,
        fromBackStack = fromBackStack,
        scrollIfCurrent = scrollIfCurrent,
        bottomMenuEntry = bottomMenuEntry,
        isCouponAllowed = isCouponAllowed,
        initialColorConfig = initialColorConfig,
        hideOrdinarStrategy = hideOrdinarStrategy,
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed,
    )
) {

    override val fragmentId: Int = 0
    override val zone = Zone.AUTH
    override val uniqueLabel: String = "Withdrawal Web screen"

    override fun description(): String {
        // Adds the payment's string form to the command's description, so logged commands show
        // which payment was opened.
        return "Payment = $payment"
    }

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        // Both the payment and the bundle go into the args map, so the fragment receives the same
        // pair that the navigate actions below pass.
        return PaymentWebFragmentArgs(
            hashMapOf<String, Any>().also {
                it["payment"] = payment
                it["mainNavCmdBundle"] = bundle
            }
        ).toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController,
    ) {
        val user = userRepository.user ?: return

        val problemsBundle = user.toUserProblemsBundle()

        // This check runs before any URL handling, so a user with a withdrawal problem never has
        // the payment URL opened.
        if (problemsBundle.problemWithdrawalNavCmd != null) {
            problemsBundle.problemWithdrawalNavCmd.execute(mainActivity)
            return
        }

        // The navigation is not run directly. It sits inside the whenWebView callback, so whether
        // the in-app fragment opens is left to WebDisplayResolver acting on the payment's
        // webDisplayType.
        WebDisplayResolver(
            logger = logger,
            activity = mainActivity,
            whenWebView = {
                navController.navigate(
                    if (bundle.noAnim) {
                        // noAnim picks the action variant, and both variants take the payment and
                        // the bundle.
                        ActionGlobalPaymentWebFragmentNoAnim(payment, bundle)
                    } else {
                        ActionGlobalPaymentWebFragment(payment, bundle)
                    }
                )
            }
        ).openWithDisplayType(
            url = payment.finalPaymentUrl,
            webDisplayType = payment.webDisplayType,
            onlyIntent = false,
        )
    }

    override fun executeWithOtherActivity(bundle: MainNavCmdBundle, activity: Activity) {
        val user = userRepository.user ?: return

        val problemsBundle = user.toUserProblemsBundle()

        if (problemsBundle.problemWithdrawalNavCmd != null) {
            problemsBundle.problemWithdrawalNavCmd.execute(activity)
            return
        }

        // This mirrors the MainActivity path, except that the callback calls MainNavCmd's
        // executeWithOtherActivity instead of using a NavController.
        WebDisplayResolver(
            logger = logger,
            activity = activity,
            whenWebView = {
                super.executeWithOtherActivity(bundle, activity)
            }
        ).openWithDisplayType(
            url = payment.finalPaymentUrl,
            webDisplayType = payment.webDisplayType,
            onlyIntent = false,
        )
    }

    /**
     * Returns the same "withdrawal" key as WithdrawalPaymentsNavCmd.
     */
    override val emergencyKey: String
        get() = "withdrawal"
}
