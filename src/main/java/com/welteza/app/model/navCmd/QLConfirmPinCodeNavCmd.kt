/*
 * Navigation command that opens the PIN-code confirmation step of the authorized-zone flow inside
 * MonoColoredActivity. It carries the code that must be confirmed. That code is passed both to the
 * navigation action and to the fragment arguments built by generateBundle.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import app.confirmpin.ConfirmPinCodeFragmentArgs
import app.navigation2.ActionGlobalQlConfirmPinCodeFragment

class QLConfirmPinCodeNavCmd(
    private val code: String,
    override val fromBackStack: Boolean = false,
) : MonoColoredNavCmd() {
    override val zone: Zone get() = Zone.AUTH
    override val fragmentId: Int get() = R.id.qlConfirmPinCodeFragment
    override val uniqueLabel: String get() = "QL. Confirm PIN-code"

    override fun description(): String =
        "${super.description()}\nMust confirm code = $code"

    override fun executeWithMonoColoredActivity(
        navController: NavController,
        activity: MonoColoredActivity,
        args: Map<String, Any?>
    ) {
        // Passes the same code that generateBundle puts into ConfirmPinCodeFragmentArgs, so both
        // ways of opening the screen agree.
        navController.navigate(ActionGlobalQlConfirmPinCodeFragment(code))
    }

    override fun generateBundle(): Bundle = ConfirmPinCodeFragmentArgs.Builder(code).build().toBundle()
}
