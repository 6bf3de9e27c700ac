/*
 * Hands a single bet (ordinar) to the main activity's coupon sheet controller. The controller
 * receives the bet item, an optional starting amount, the analytics bundle and optional initial
 * coefficient changes. The command is marked for the AUTH zone. The result is true only when the
 * controller was present and placeBet was called.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.CoefficientsChanges
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.OrdinarItem
import com.welteza.app.ui.mainFlow.MainActivity

class ShowOrdinarNavCmd(
    private val ordinarItem: OrdinarItem,
    private val initialAmount: String?,
    private val ordinarAnalyticsBundle: OrdinarAnalyticsBundle,
    private val initialCoefficientsChanges: CoefficientsChanges?,
): AbstractNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.AUTH

    override val uniqueLabel: String
        get() = "Show ordinar view"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        // Any activity other than MainActivity, or null, gives false.
        val mainActivity = activity as? MainActivity ?: return false
        // backPressHandler acts as the coupon sheet controller here; when it is null the elvis
        // yields false, otherwise placeBet runs and true is returned.
        return mainActivity.backPressHandler?.let { couponSheetController ->
            couponSheetController.placeBet(
                ordinarItem,
                initialAmount,
                ordinarAnalyticsBundle,
                initialCoefficientsChanges,
            )
            true
        } ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        return executeWithActivity(fragment?.activity, args)
    }
}
