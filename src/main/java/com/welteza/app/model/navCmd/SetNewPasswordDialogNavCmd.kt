/*
 * Shows the set-password dialog, passing an optional NewPasswordBundle under a fixed key. Unlike
 * the sibling dialog commands, its zone is AUTH. Both entry points resolve a fragment manager,
 * reuse one builder and return false when no manager exists.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.common.util.getActivityFragmentManager
import app.common.util.getChildFragmentManager

import app.setpassword.SetPasswordDialog

import com.welteza.app.model.NewPasswordBundle

class SetNewPasswordDialogNavCmd(private val newPasswordBundle: NewPasswordBundle?) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val uniqueLabel: String = "Change password suggestion on main matches screen"

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        val dialog = SetPasswordDialog()
        val bundle = Bundle()
        // putSerializable accepts null, so a null bundle is stored as a null value under the key
        // rather than being omitted.
        bundle.putSerializable("NEW_PASSWORD_KEY", newPasswordBundle)
        dialog.arguments = bundle
        // The tag is the dialog's fully qualified class name, not a short literal as in the other
        // dialog commands.
        dialog.show(fragmentManager, SetPasswordDialog::class.java.name)

        return true
    }

    /**
     * The return type is declared as Any, but the value is always a Boolean: true after showing,
     * false when there is no manager.
     */
    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        return getActivityFragmentManager(activity)?.let { fragmentManager ->
            concreteExecute(fragmentManager)
        } ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        return fragment.getChildFragmentManager()?.let { fragmentManager ->
            concreteExecute(fragmentManager)
        } ?: false
    }
}
