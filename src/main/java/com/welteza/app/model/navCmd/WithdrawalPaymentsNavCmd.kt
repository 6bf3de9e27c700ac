/*
 * Navigation command that opens the withdrawal payments list, but only for a user whose profile
 * has no withdrawal problem. The constructor arguments are packed into a MainNavCmdBundle and
 * passed to MainNavCmd. createBundle turns that bundle into PaymentsFragmentArgs with a fixed
 * withdrawal direction. Both execute paths read the current user and stop if there is none. They
 * then build the user's problems bundle, and a withdrawal problem command found there runs in
 * place of the navigation.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.toUserProblemsBundle
import com.welteza.app.ui.mainFlow.MainActivity
import app.navigation2.ActionGlobalWithdrawalPaymentsFragment
import app.navigation2.ActionGlobalWithdrawalPaymentsFragmentNoAnim
import app.nav.payment.PaymentsFragmentArgs

class WithdrawalPaymentsNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(
        true,
    ),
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

    override val zone = Zone.AUTH
    override val fragmentId: Int = R.id.withdrawalPaymentsFragment
    override val uniqueLabel: String = "Withdrawal payments list"

    override fun createBundle(bundle: MainNavCmdBundle): Bundle {
        // The bundle sits beside a constant paymentDirection of WITHDRAWAL, so every argument
        // bundle this command builds carries that direction no matter how it was constructed.
        return PaymentsFragmentArgs(
            hashMapOf<String, Any>().also {
                it["mainNavCmdBundle"] = bundle
                it["paymentDirection"] = "WITHDRAWAL"
            }
        ).toBundle()
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController,
    ) {
        // If userRepository holds no user, the command does nothing at all: no navigation and no
        // problem command runs.
        val user = userRepository.user ?: return

        val problemsBundle = user.toUserProblemsBundle()

        // A non-null problemWithdrawalNavCmd takes priority. A user whose problems bundle holds
        // one is sent to that command and never reaches the list screen.
        if (problemsBundle.problemWithdrawalNavCmd == null) {
            navController.navigate(
                if (bundle.noAnim) {
                    ActionGlobalWithdrawalPaymentsFragmentNoAnim(bundle)
                } else {
                    ActionGlobalWithdrawalPaymentsFragment(bundle)
                }
            )
        } else {
            problemsBundle.problemWithdrawalNavCmd.execute(mainActivity)
        }
    }

    override fun executeWithOtherActivity(bundle: MainNavCmdBundle, activity: Activity) {
        val user = userRepository.user ?: return

        val problemsBundle = user.toUserProblemsBundle()

        // With no problem command, the base MainNavCmd handling for an activity other than
        // MainActivity runs unchanged.
        if (problemsBundle.problemWithdrawalNavCmd == null) {
            super.executeWithOtherActivity(bundle, activity)
        } else {
            problemsBundle.problemWithdrawalNavCmd.execute(activity)
        }
    }

    /**
     * The same emergency key is returned by WithdrawalWebNavCmd, so both withdrawal commands share
     * it.
     */
    override val emergencyKey: String
        get() = "withdrawal"
}
