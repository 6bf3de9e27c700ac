/*
 * Shows the identification waiting dialog for a type fixed at construction. The activity and
 * fragment entry points each obtain a fragment manager and defer to one helper, which passes the
 * stored type along.
 */
package com.welteza.app.model.forScreens.othersFlow

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.identificationFlow.waiting.IdentificationWaitingDialog
import com.welteza.app.util.fragmentManager

class IdentificationWaitingDialogNavCmd(
    override val uniqueLabel: String = "Identification waiting dialog",
    private val type: IdentificationWaitingDialog.Type
) : NavCmd {

    override val zone get() = NavCmd.Zone.NOT_AUTH

    override fun description(): String {
        // The text is built from the type's string form; for example, a type that prints as X
        // gives "Type = X".
        return "Type = $type"
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return activity.fragmentManager()?.let { concreteExecute(it) } ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // Returns false when the fragment is null or yields no fragment manager.
        return fragment.fragmentManager()?.let { concreteExecute(it) } ?: false
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        IdentificationWaitingDialog.show(type, fragmentManager)
        return true
    }
}
