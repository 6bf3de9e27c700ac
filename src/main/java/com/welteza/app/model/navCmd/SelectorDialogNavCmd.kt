/*
 * Shows a generic selector dialog configured by a serializable SelectorBundle, hiding the keyboard
 * first. Unlike the sibling commands, the shared builder takes a nullable fragment manager and
 * does the null check itself. It returns false when no manager is available.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.common.util.getActivityFragmentManager
import app.common.util.getChildFragmentManager
import app.common.util.hideKeyboard

import app.ui.selector.SelectorBundle
import app.ui.selector.SelectorDialog

class SelectorDialogNavCmd(
    private val selectorBundle: SelectorBundle,
    override val uniqueLabel: String = "Dialog. Selector, class = ${selectorBundle::class.simpleName}"
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        return fragmentManager
            ?.let { nonNullFragmentManager ->
                val dialog = SelectorDialog()
                val bundle = Bundle()
                bundle.putSerializable("SelectorDialog_selector_bundle", selectorBundle)
                dialog.arguments = bundle
                dialog.show(nonNullFragmentManager, "SelectorDialog")
                true
            }
            ?: false
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        activity.hideKeyboard()
        return concreteExecute(getActivityFragmentManager(activity))
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // The keyboard is hidden before the manager is resolved, so it is dismissed even when no
        // dialog ends up shown.
        fragment?.activity.hideKeyboard()
        return concreteExecute(fragment.getChildFragmentManager())
    }
}
