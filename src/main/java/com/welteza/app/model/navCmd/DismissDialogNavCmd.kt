/*
 * Closes the dialog the caller is in: the fragment itself if it is a DialogFragment, otherwise its
 * direct parent if that is one. Any other fragment, a null fragment, or any call through the
 * activity path returns false and does nothing.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * As a data-class property, field takes part in equals, hashCode and toString.
 */
data class DismissDialogNavCmd(private val field: Int = 0) : AbstractNavCmd() {
    override val zone: Zone = Zone.NOT_AUTH
    override val uniqueLabel: String = "Dialog. Dismiss"

    override fun description(): String {
        return "If you run this command while in a dialog, it will be closed, otherwise nothing will happen"
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        if (fragment == null) return false

        val dialog = if (fragment is DialogFragment) {
            fragment
        } else {
            val parent = fragment.parentFragment
            // Only one level up is checked, so a fragment nested deeper inside a dialog finds
            // nothing and returns false.
            if (parent is DialogFragment) parent else return false
        }

        // dismissAllowingStateLoss still dismisses after the host's state has been saved, where
        // plain dismiss would throw.
        dialog.dismissAllowingStateLoss()

        return true
    }
}
