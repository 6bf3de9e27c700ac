/*
 * Opens a deposit payment's web page in the authenticated zone, behind the same user and
 * deposit-problem gate as the payments list. WebDisplayResolver receives the payment's final URL
 * and display type, plus a lambda that performs the in-app navigation. Inside MainActivity that
 * lambda navigates to the payment web fragment; elsewhere it runs MainNavCmd's route. Whether the
 * lambda runs for a given display type is decided inside the resolver. The payment travels in the
 * fragment arguments and the navigation actions, and it also appears in description.
 */
package com.welteza.app.model.navCmd

import app.actions.WebDisplayResolver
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
import app.navigation2.ActionGlobalPaymentWebFragment
import app.navigation2.ActionGlobalPaymentWebFragmentNoAnim
import app.nav.payment.PaymentWebFragmentArgs

/**
 * The payment supplies the URL, the display type and the fragment arguments. The command keeps the
 * same payment reference for its whole lifetime.
 */
class DepositWebNavCmd(
    private val payment: Payment,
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
    MainNavCmdBundle(
        noAnim,
        forceOther,
        menuItemKey,
        fromBackStack = fromBackStack,
        toolbarConfig = toolbarConfig,
        scrollIfCurrent = scrollIfCurrent,
        bottomMenuEntry = bottomMenuEntry,
        isCouponAllowed = isCouponAllowed,
        initialColorConfig = initialColorConfig,
        hideOrdinarStrategy = hideOrdinarStrategy,
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed,
    )
) {

    override val zone: Zone = Zone.AUTH
    override val fragmentId: Int = 0
    override val uniqueLabel: String = "Deposit Web screen"

    /**
     * The payment and the shared bundle are combined into PaymentWebFragmentArgs.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle =
        PaymentWebFragmentArgs.Builder(payment, bundle).build().toBundle()

    override fun description(): String = "Payment = $payment"

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController,
    ) {
        // Without a user the command does nothing.
        val globalUser = userRepository.user ?: return
        val problemNavCmd = globalUser.toUserProblemsBundle().problemDepositNavCmd
        // A deposit problem command replaces the web page entirely. Because let is inline, this
        // return leaves executeWithMainActivity, not just the lambda.
        problemNavCmd?.let { cmd -> cmd.execute(mainActivity); return }

        // The lambda captures navController and bundle, so navigation happens only when the
        // resolver calls it. noAnim selects the action variant.
        WebDisplayResolver(logger, mainActivity) {
            navController.navigate(
                if (bundle.noAnim) {
                    ActionGlobalPaymentWebFragmentNoAnim(payment, bundle)
                } else {
                    ActionGlobalPaymentWebFragment(payment, bundle)
                }
            )
        }.openWithDisplayType(payment.finalPaymentUrl, payment.webDisplayType, onlyIntent = false)
    }

    /**
     * Applies the same user and problem gate as the MainActivity path, then gives the resolver a
     * lambda that falls back to MainNavCmd's route.
     */
    override fun executeWithOtherActivity(bundle: MainNavCmdBundle, activity: Activity) {
        val globalUser = userRepository.user ?: return
        val problemNavCmd = globalUser.toUserProblemsBundle().problemDepositNavCmd
        problemNavCmd?.let { cmd -> cmd.execute(activity); return }

        WebDisplayResolver(logger, activity) {
            // super here still calls MainNavCmd's executeWithOtherActivity, even though the call
            // sits inside a lambda.
            super.executeWithOtherActivity(bundle, activity)
        }.openWithDisplayType(payment.finalPaymentUrl, payment.webDisplayType, onlyIntent = false)
    }
}
