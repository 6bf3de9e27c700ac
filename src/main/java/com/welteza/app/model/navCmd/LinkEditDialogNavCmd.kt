/*
 * Shows the link edit dialog for an optional link model id from either an activity or a fragment.
 * Both entry points resolve a FragmentManager and pass it to concreteExecute, whose Boolean says
 * whether show was called.
 */
package com.welteza.app.model.navCmd

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.linkedit.LinkEditDialog

import app.common.util.ActivityFragmentManagerHelper
import app.common.util.getChildFragmentManager

class LinkEditDialogNavCmd(
    private val linkModelId: String?,
) : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Link edit dialog"

    override fun description() = "linkModelId = $linkModelId"

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        // The dialog is created before the manager is checked, but with a null manager the Elvis
        // returns false and it is never shown under LinkEditDialog.TAG.
        LinkEditDialog.newInstance(linkModelId)
            .show(
                fragmentManager ?: return false,
                LinkEditDialog.TAG
            )

        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(ActivityFragmentManagerHelper.getFragmentManager(activity))
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(fragment.getChildFragmentManager())
    }
}
