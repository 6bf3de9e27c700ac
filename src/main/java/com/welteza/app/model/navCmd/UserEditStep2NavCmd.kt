/*
 * Mono-colored flow command that moves to user edit step 2 in the AUTH zone with an email string.
 * The navigation action and generateBundle both take that same email, so the destination receives
 * equal arguments either way.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.ui.userEditFlow.step2.UserEditStep2FragmentArgs
import com.welteza.app.kz.R
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import app.navigation2.ActionUserEditStep2

class UserEditStep2NavCmd(
    private val email: String,
    override val fromBackStack: Boolean = false
) : MonoColoredNavCmd() {

    override val emergencyKey: String = "verification"

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val fragmentId: Int = R.id.userEditStep2Fragment

    override fun executeWithMonoColoredActivity(
        navController: NavController,
        activity: MonoColoredActivity,
        args: Map<String, Any?>
    ) {
        navController.navigate(ActionUserEditStep2(email))
    }

    override val uniqueLabel: String = "User approve step 2"

    /**
     * Packs the email into a Bundle through the generated args builder.
     */
    override fun generateBundle(): Bundle {
        return UserEditStep2FragmentArgs.Builder(email).build().toBundle()
    }
}
