/*
 * Navigates to the third account-recovery screen for a given phone number, outside the
 * authenticated zone. Navigation goes through the auth graph's global action with the phone.
 * generateBundle builds an argument Bundle that holds the same phone under "phone", so both paths
 * give the screen one value.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import com.welteza.app.AuthNavigationDirections
import com.welteza.app.ui.authFlow.recovery.step3.RecoveryStep3FragmentArgs

class RecoveryStep3NavCmd(
    private val phone: String,
    override val fromBackStack: Boolean = false
) : MonoColoredNavCmd() {

    override val zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel = "Auth. Recovery step 3"

    /**
     * A getter, so the resource id is read on each access instead of being stored in a field.
     */
    override val fragmentId: Int
        get() = R.id.recoveryStep3Fragment

    override fun executeWithMonoColoredActivity(
        navController: NavController,
        activity: MonoColoredActivity,
        args: Map<String, Any?>
    ) {
        navController.navigate(AuthNavigationDirections.actionGlobalRecoveryStep3Fragment(phone))
    }

    override fun generateBundle(): Bundle {
        val arguments = HashMap<String, Any>()
        arguments["phone"] = phone
        return RecoveryStep3FragmentArgs(arguments).toBundle()
    }
}
