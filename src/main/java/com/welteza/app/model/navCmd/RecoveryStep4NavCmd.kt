/*
 * Navigates to the fourth account-recovery screen, outside the authenticated zone, passing a whole
 * RecoveryStep4Bundle instead of a single phone. The auth graph's global action carries that
 * object. generateBundle puts the same object into an argument Bundle, so both paths give the
 * screen the same input.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.RecoveryStep4Bundle
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import com.welteza.app.AuthNavigationDirections
import com.welteza.app.ui.authFlow.recovery.step4.RecoveryStep4FragmentArgs

class RecoveryStep4NavCmd(
    private val bundle: RecoveryStep4Bundle,
    override val fromBackStack: Boolean = false
) : MonoColoredNavCmd() {

    override val zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel = "Auth. Recovery step 4"

    override val fragmentId: Int
        get() = R.id.recoveryStep4Fragment

    override fun executeWithMonoColoredActivity(
        navController: NavController,
        activity: MonoColoredActivity,
        args: Map<String, Any?>
    ) {
        navController.navigate(AuthNavigationDirections.actionGlobalRecoveryStep4Fragment(bundle))
    }

    override fun generateBundle(): Bundle {
        val arguments = HashMap<String, Any>()
        // The object is stored as is under "recoveryBundle", with no copying or unpacking of its
        // fields here.
        arguments["recoveryBundle"] = bundle
        return RecoveryStep4FragmentArgs(arguments).toBundle()
    }
}
