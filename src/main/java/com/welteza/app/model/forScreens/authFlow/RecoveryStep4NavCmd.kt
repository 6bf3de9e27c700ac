/*
 * Describes navigation to the fourth recovery screen of the auth flow, carrying one
 * RecoveryStep4Bundle as that screen's required argument. The same value reaches the fragment
 * through a global Safe Args action on the NavController or through generateBundle, so either path
 * gives the fragment identical arguments.
 */
package com.welteza.app.model.forScreens.authFlow

import android.os.Bundle

import androidx.navigation.NavController

import com.welteza.app.AuthNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.RecoveryStep4Bundle
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.authFlow.AuthActivity
import com.welteza.app.ui.authFlow.recovery.step4.RecoveryStep4FragmentArgs

import java.io.Serializable

data class RecoveryStep4NavCmd(
    private val bundle: RecoveryStep4Bundle,
    override val uniqueLabel: String = "Auth. Recovery (step 4) screen",
    override val fromBackStack: Boolean = false
) : AbstractAuthNavCmd(), Serializable {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.recoveryStep4Fragment

    override fun executeWithAuthActivity(
        navController: NavController,
        activity: AuthActivity,
        args: Map<String, Any?>
    ) {
        navController.navigate(
            AuthNavigationDirections.actionGlobalRecoveryStep4Fragment(bundle)
        )
    }

    override fun generateBundle(): Bundle {
        // Builds the arguments with Safe Args, so the key matches what RecoveryStep4FragmentArgs
        // reads back.
        return RecoveryStep4FragmentArgs.Builder(bundle).build().toBundle()
    }
}
