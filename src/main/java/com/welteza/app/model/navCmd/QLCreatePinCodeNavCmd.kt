/*
 * Navigation command that opens the PIN-code creation step of the authorized-zone flow inside
 * MonoColoredActivity.
 */
package com.welteza.app.model.navCmd

import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import androidx.navigation.ActionOnlyNavDirections

class QLCreatePinCodeNavCmd(
    override val fromBackStack: Boolean = false
) : MonoColoredNavCmd() {
    override val zone: Zone get() = Zone.AUTH
    override val fragmentId: Int get() = R.id.qlCreatePinCodeFragment
    override val uniqueLabel: String get() = "QL. Create PIN-code"

    override fun executeWithMonoColoredActivity(
        navController: NavController,
        activity: MonoColoredActivity,
        args: Map<String, Any?>
    ) {
        // Navigates with ActionOnlyNavDirections, which carries no arguments, so the command holds
        // no data besides fromBackStack.
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_qlCreatePinCodeFragment))
    }
}
