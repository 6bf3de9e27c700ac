/*
 * Shows the identification waiting dialog for a given type, resolving a FragmentManager from an
 * activity or from a fragment's child manager. concreteExecute returns false when no manager is
 * found and true once show has been called.
 */
package com.welteza.app.model.navCmd

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.welteza.app.ui.identificationFlow.waiting.IdentificationWaitingDialog

import app.common.util.ActivityFragmentManagerHelper
import app.common.util.getChildFragmentManager

class IdentificationWaitingDialogNavCmd(
    private val type: IdentificationWaitingDialog.Type,
    override val uniqueLabel: String = "Dialog. Identification status \"WAITING\" and type = $type",
) : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val emergencyKey: String
        get() = "identification"

    override fun description() = "Type = $type"

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        IdentificationWaitingDialog.show(type, fragmentManager ?: return false)

        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(ActivityFragmentManagerHelper.getFragmentManager(activity))
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(fragment.getChildFragmentManager())
    }
}
