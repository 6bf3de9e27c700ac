/*
 * Navigation command that opens the first step of account recovery in the not-authorized zone
 * inside MonoColoredActivity. It carries the phone number for that step. The number goes into both
 * the navigation action and the arguments from generateBundle.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import com.welteza.app.ui.authFlow.recovery.step1.RecoveryStep1FragmentArgs
import com.welteza.app.AuthNavigationDirections

class RecoveryStep1NavCmd(
    private val phone: String,
    override val fromBackStack: Boolean = false,
) : MonoColoredNavCmd() {
    override val zone: Zone get() = Zone.NOT_AUTH
    override val fragmentId: Int get() = R.id.recoveryStep1Fragment
    override val uniqueLabel: String get() = "Auth. Recovery step 1"

    override fun executeWithMonoColoredActivity(navController: NavController, activity: MonoColoredActivity, args: Map<String, Any?>) {
        // The phone passed here matches the one in RecoveryStep1FragmentArgs, so the screen gets
        // the same number whichever path opens it.
        navController.navigate(AuthNavigationDirections.actionGlobalRecoveryStep1Fragment(phone))
    }

    override fun generateBundle(): Bundle = RecoveryStep1FragmentArgs.Builder(phone).build().toBundle()
}
