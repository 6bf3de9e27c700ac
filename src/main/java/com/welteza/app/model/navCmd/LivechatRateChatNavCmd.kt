/*
 * Shows the chat rating dialog from either an activity's fragment manager or a fragment's child
 * fragment manager. Both entry points feed concreteExecute, which builds the dialog with the
 * rating as an argument.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.livechat.LCRating
import app.common.util.getChildFragmentManager
import app.common.util.getFragmentManager
import app.livechat.rating.LivechatRateChatFragment

class LivechatRateChatNavCmd(private val lcRating: LCRating) : AbstractNavCmd() {
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Dialog. Livechat. Rate chat"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(activity.getFragmentManager())
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(fragment.getChildFragmentManager())
    }

    /**
     * Returns false without showing anything when no manager is available. Otherwise the dialog is
     * tagged with its class name and the call reports true.
     */
    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        if (fragmentManager == null) return false

        val fragment = LivechatRateChatFragment()
        fragment.arguments = Bundle().apply {
            putBoolean("firstFlag", true)
            putSerializable("lcRating", lcRating)
        }
        fragment.show(fragmentManager, LivechatRateChatFragment::class.java.name)
        return true
    }
}
