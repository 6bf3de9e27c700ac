/*
 * Navigates to the deposit payments list in the authenticated zone. The constructor packs its
 * options into a MainNavCmdBundle for MainNavCmd, and createBundle turns that bundle into
 * PaymentsFragmentArgs. Both execution paths first read the user from userRepository and stop
 * silently if there is none. If the user's problems bundle holds a deposit problem command, that
 * command runs instead of the list. Otherwise the MainActivity path navigates through the
 * navController, and any other activity is handled by MainNavCmd.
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
import app.navigation2.ActionGlobalDepositPaymentsFragment
import app.navigation2.ActionGlobalDepositPaymentsFragmentNoAnim
import app.nav.payment.PaymentsFragmentArgs

class DepositPaymentsNavCmd(
    noAnim: Boolean = false,
    forceOther: Boolean = false,
    menuItemKey: String? = null,
    fromBackStack: Boolean = false,
    toolbarConfig: ToolbarConfig = ToolbarConfig(true),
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
        isNotAuthButtonsAllowed = isNotAuthButtonsAllowed
    )
) {

    override val zone: Zone = Zone.AUTH

    override val fragmentId: Int = R.id.depositPaymentsFragment

    override val uniqueLabel: String = "Deposit payments list"

    override val emergencyKey: String = "deposit"

    /**
     * The bundle is passed together with the fixed type string "DEPOSIT" to the payments fragment
     * arguments.
     */
    override fun createBundle(bundle: MainNavCmdBundle): Bundle =
        PaymentsFragmentArgs.Builder(bundle, "DEPOSIT").build().toBundle()

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: MainNavCmdBundle,
        mainActivity: MainActivity,
        navController: NavController
    ) {
        // forceOther reroutes to the other-activity path even inside MainActivity. That path
        // repeats the user and problem checks itself.
        if (bundle.forceOther) return executeWithOtherActivity(bundle, mainActivity)
        // With no user in userRepository there is no navigation and no feedback.
        val globalUser = userRepository.user ?: return
        val problemBundle = globalUser.toUserProblemsBundle()
        // A pending deposit problem takes priority. let is inline, so this return exits the whole
        // method and skips navigating to the list.
        problemBundle.problemDepositNavCmd?.let { it.execute(mainActivity); return }

        // noAnim picks the no-animation global action, and both variants carry the same bundle.
        val direction = if (bundle.noAnim) {
            ActionGlobalDepositPaymentsFragmentNoAnim(bundle)
        } else {
            ActionGlobalDepositPaymentsFragment(bundle)
        }
        navController.navigate(direction)
    }

    override fun executeWithOtherActivity(bundle: MainNavCmdBundle, activity: Activity) {
        val globalUser = userRepository.user ?: return
        val problemBundle = globalUser.toUserProblemsBundle()
        problemBundle.problemDepositNavCmd?.let { it.execute(activity); return }

        // The base class opens the screen only when there is a user and no deposit problem.
        super.executeWithOtherActivity(bundle, activity)
    }
}
