/*
 * Shows the password check dialog as a navigation command, giving CheckPasswordFragment.show the
 * list of passwords and the CheckPasswordTo action. The fragment and activity entry points each
 * resolve a FragmentManager and share concreteExecute, which returns false without one. The
 * description text names the runtime class of the action and lists the passwords.
 */
package com.welteza.app.model.navCmd

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.ui.checkPassword.CheckPasswordFragment

import collections.toLogValue

import com.welteza.app.model.checkPasswordTo.CheckPasswordTo

import app.common.util.dialogFragmentManagerOrNull
import app.common.util.fragmentManagerOrNull

class CheckPasswordDialogNavCmd(
    private val passwords: List<String>,
    private val checkPasswordTo: CheckPasswordTo
) : AbstractNavCmd() {

    override val zone: Zone get() = Zone.NOT_AUTH
    override val uniqueLabel: String
        get() = "Dialog. Check password"

    /**
     * The method returns true once show has been called. It returns false only when no manager
     * could be resolved.
     */
    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        if (fragmentManager == null) return false

        CheckPasswordFragment.show(
            passwords = passwords,
            fragmentManager = fragmentManager,
            checkPasswordTo = checkPasswordTo,
        )
        return true
    }

    /**
     * The result has two lines: the simple class name of checkPasswordTo, then the passwords as
     * rendered by toLogValue.
     */
    override fun description(): String =
        "Class to be executed = ${checkPasswordTo.javaClass.simpleName}" +
            "\nAvailable passwords = ${passwords.toLogValue()}"

    override fun executeWithFragment(
        fragment: Fragment?,
        args: Map<String, Any?>,
    ): Boolean = concreteExecute(fragment.dialogFragmentManagerOrNull)

    override fun executeWithActivity(
        activity: Activity?,
        args: Map<String, Any?>,
    ): Boolean = concreteExecute(activity.fragmentManagerOrNull)
}
