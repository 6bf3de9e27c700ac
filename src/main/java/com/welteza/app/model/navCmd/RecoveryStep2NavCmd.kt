/*
 * Navigates to the second account-recovery screen for a given phone number, outside the
 * authenticated zone. The mono-colored override navigates through a global action that carries the
 * phone. generateBundle packs that same phone into an argument Bundle, so either path hands the
 * screen one value.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import app.navigation2.ActionGlobalRecoveryStep2Fragment
import com.welteza.app.ui.authFlow.recovery.step2.RecoveryStep2FragmentArgs

class RecoveryStep2NavCmd(private val phone: String, override val fromBackStack: Boolean = false) :
    MonoColoredNavCmd() {

    override val zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel = "Auth. Recovery step 2"

    override val fragmentId = R.id.recoveryStep2Fragment

    override fun executeWithMonoColoredActivity(
        navController: NavController,
        activity: MonoColoredActivity,
        args: Map<String, Any?>
    ) {
        navController.navigate(ActionGlobalRecoveryStep2Fragment(phone))
    }

    override fun generateBundle(): Bundle {
        // Keyed "phone", holding the same value that the global action carries.
        val arguments = HashMap<String, Any>()
        arguments["phone"] = phone
        return RecoveryStep2FragmentArgs(arguments).toBundle()
    }
}
