package com.welteza.app.model.navCmd

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.common.util.getActivityFragmentManager
import app.common.util.getChildFragmentManager

import peldaBex.SelectSportDialog

class SelectSportDialogNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Select sport at main matches screen"

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        // The class name serves as the tag, so the tag follows any rename of the dialog class.
        SelectSportDialog().show(
            fragmentManager,
            SelectSportDialog::class.java.name
        )

        // Always true once show() is reached. Failure is reported only when no fragment manager is
        // found.
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return getActivityFragmentManager(activity)?.let { fragmentManager ->
            concreteExecute(fragmentManager)
        } ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // The child manager ties the dialog to the calling fragment.
        return fragment.getChildFragmentManager()?.let { fragmentManager ->
            concreteExecute(fragmentManager)
        } ?: false
    }
}
