package com.welteza.app.model.forScreens.othersFlow

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.common.livechat.SupportOpener

class SupportNavCmd(
        override val uniqueLabel: String = "Support"
) : NavCmd {
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        (activity as? SupportOpener)?.let {
            it.openSupport()
            return true
        }

        return false
    }
}
