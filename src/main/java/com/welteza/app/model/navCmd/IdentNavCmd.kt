/*
 * Handles identification by delegating to another command. With no activity it returns false. With
 * no user in userRepository it runs LoginNavCmd. Otherwise it runs the command from the user's
 * identification menu item, and returns false if there is none.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.toUserProblemsBundle

object IdentNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val uniqueLabel: String = "Identification"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        if (activity == null) return false

        val user = userRepository.user ?: return LoginNavCmd().execute(activity, args)

        val userProblems = user.toUserProblemsBundle()

        return userProblems
            .identMenuItemInfo
            ?.navCmd
            ?.execute(activity, args)
            ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        // Reuses the activity path through the fragment's host activity, so a null or detached
        // fragment yields false.
        return executeWithActivity(fragment?.activity, args)
    }

    override val emergencyKey: String get() {
        return "identification"
    }
}
