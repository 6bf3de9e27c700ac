/*
 * Singleton command that asks the shared tech-info executor to run and reports true.
 * executeWithActivity reads neither the activity nor the args, so the executor does all the work.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.KoinHelper

object ShareTechInfoDeepLinkNavCmd: AbstractNavCmd(), LogDeletable {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Share tech info by deepLink"


    override fun executeWithActivity(
        activity: Activity?,
        args: Map<String, Any?>
    ): Boolean {
        KoinHelper.shareTechInfoExecutor.execute()
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        executeWithActivity(fragment?.requireActivity(), args)
        return true
    }
}
