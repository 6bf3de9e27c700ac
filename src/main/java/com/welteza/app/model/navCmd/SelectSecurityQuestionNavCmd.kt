/*
 * Opens the security-question selection dialog and hands it the currently selected question
 * string. The activity and fragment entry points each resolve a fragment manager and share one
 * builder, which attaches the arguments and shows the dialog. A null manager makes them return
 * false, and nothing is shown.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.common.util.getActivityFragmentManager
import app.common.util.getChildFragmentManager

import app.security.dialog.SelectSecurityQuestionDialog

class SelectSecurityQuestionNavCmd(private val selectedQuestion: String) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Dialog. Select security question"

    /**
     * Arguments are attached before show, so the dialog already has them when the manager adds it.
     * The result here is always true.
     */
    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        val dialog = SelectSecurityQuestionDialog()
        val bundle = Bundle()
        bundle.putString("SelectSecurityQuestionDialog_selected_question", selectedQuestion)
        dialog.arguments = bundle
        dialog.show(fragmentManager, "SelectSecurityQuestionDialog")
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return getActivityFragmentManager(activity)?.let { fragmentManager ->
            concreteExecute(fragmentManager)
        } ?: false
    }

    /**
     * The fragment's child manager is used, so the dialog is nested under that fragment rather
     * than the activity.
     */
    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return fragment.getChildFragmentManager()?.let { fragmentManager ->
            concreteExecute(fragmentManager)
        } ?: false
    }
}
