/*
 * Singleton command that shows EnableBiometricsDialog in the authorized zone. It can start from an
 * activity or from a fragment. Both entry points feed a fragment manager into concreteExecute, and
 * its Boolean result reports whether the dialog was shown.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.util.supportFragmentManagerOrNull
import app.common.util.childFragmentManagerOrNull
import app.biometrics.EnableBiometricsDialog

object QLEnableBiometricsDialogNavCmd : AbstractNavCmd() {
    override val zone: Zone get() = Zone.AUTH
    override val uniqueLabel: String get() = "QL. Dialog. Enable biometrics"

    /**
     * Returns false without showing anything when no manager is available. Otherwise it shows a
     * new dialog each time, tagged with the dialog's class name, and returns true.
     */
    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        fragmentManager ?: return false
        val dialog = EnableBiometricsDialog()
        dialog.show(fragmentManager, EnableBiometricsDialog::class.java.name)
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>) =
        concreteExecute(activity.supportFragmentManagerOrNull())

    /**
     * From a fragment, the dialog is attached to that fragment's child fragment manager rather
     * than the activity's.
     */
    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>) =
        concreteExecute(fragment.childFragmentManagerOrNull())
}
