/*
 * Opens EditChannelDialog with the currently stored channel filled in, from either an activity or
 * a fragment. Both entry points resolve a FragmentManager and pass it to concreteExecute. That
 * method reads the channel through KoinHelper, puts it into the dialog's arguments and shows the
 * dialog, and it returns false only when no manager is available.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.common.util.ActivityFragmentManagerHelper
import app.common.util.ActivityFragmentManagerHelper as FragmentManagerHelper

import app.ui.editchannel.EditChannelDialog

import com.welteza.app.model.KoinHelper

object EditChannelNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "Dialog. Edit channel"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(ActivityFragmentManagerHelper.getFragmentManager(activity))
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(FragmentManagerHelper.getChildFragmentManager(fragment))
    }

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        // Without a manager nothing is read or shown, and the caller receives false.
        return if (fragmentManager == null) {
            false
        } else {
            // AccessTokenStore keeps the channel under getToken.
            val currentChannel = KoinHelper.channelStorage.getToken()
            val dialog = EditChannelDialog()
            val arguments = Bundle()
            // If getToken yields null, putString stores null under this key, so the dialog opens
            // with no initial channel.
            arguments.putString("EditChannelDialog_initialChannel", currentChannel)
            dialog.arguments = arguments
            dialog.show(
                fragmentManager,
                EditChannelDialog::class.java.name
            )
            true
        }
    }
}
