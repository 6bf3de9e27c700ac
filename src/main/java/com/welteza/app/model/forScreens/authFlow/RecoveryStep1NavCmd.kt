/*
 * Describes the move to the first recovery screen for one phone number and carries that number two
 * ways. executeWithAuthActivity passes it to the global action, and generateBundle packs the same
 * value through the generated RecoveryStep1FragmentArgs, so the screen's arguments can be built
 * without a NavController.
 */
package com.welteza.app.model.forScreens.authFlow

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.AuthNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.authFlow.AuthActivity
import com.welteza.app.ui.authFlow.recovery.step1.RecoveryStep1FragmentArgs
import java.io.Serializable

data class RecoveryStep1NavCmd(
    private val phone: String,
    override val uniqueLabel: String = "Auth. Recovery (step 1) screen",
    override val fromBackStack: Boolean = false,
) : AbstractAuthNavCmd(), Serializable {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val fragmentId: Int = R.id.recoveryStep1Fragment

    override fun executeWithAuthActivity(navController: NavController, activity: AuthActivity, args: Map<String, Any?>) {
        navController.navigate(
            AuthNavigationDirections
                .actionGlobalRecoveryStep1Fragment(phone)
        )
    }

    /**
     * The bundle holds only the phone; uniqueLabel and fromBackStack are not placed in it.
     */
    override fun generateBundle(): Bundle {
        return RecoveryStep1FragmentArgs.Builder(phone)
            .build()
            .toBundle()
    }
}
