/*
 * Mono-colored flow command that moves to user edit step 1 in the AUTH zone, carrying a
 * UserEditBundle. The navigation action and generateBundle are both built from that one field, so
 * the arguments sent while navigating match the Bundle produced without navigating.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import com.welteza.app.kz.R
import com.welteza.app.model.UserEditBundle
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import app.navigation2.ActionUserEditStep1
import app.ui.useredit.UserEditStep1FragmentArgs

class UserEditStep1NavCmd(
    private val userEditBundle: UserEditBundle,
    override val fromBackStack: Boolean = false
) : MonoColoredNavCmd() {

    override val emergencyKey: String = "verification"

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val fragmentId: Int = R.id.userEditStep1Fragment

    override fun executeWithMonoColoredActivity(
        navController: NavController,
        activity: MonoColoredActivity,
        args: Map<String, Any?>
    ) {
        navController.navigate(
            ActionUserEditStep1(userEditBundle)
        )
    }

    override val uniqueLabel: String = "User approve step 1"

    /**
     * Builds the step 1 argument Bundle from the stored userEditBundle.
     */
    override fun generateBundle(): Bundle {
        return UserEditStep1FragmentArgs.Builder(userEditBundle).build().toBundle()
    }
}
