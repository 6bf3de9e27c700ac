/*
 * Singleton command that shows PassAgainDialog in the not-authorized zone. It can start from an
 * activity or from a fragment. Each entry point passes its fragment manager to concreteExecute,
 * which returns whether the dialog was shown.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.util.supportFragmentManagerOrNull
import app.common.util.childFragmentManagerOrNull
import passagain.PassAgainDialog

object QLPassAgainDialogNavCmd : AbstractNavCmd() {
    override val zone: Zone get() = Zone.NOT_AUTH
    override val uniqueLabel: String get() = "QL. Dialog. Pass again"

    /**
     * A null manager gives false. Otherwise a fresh dialog is shown under its class-name tag, and
     * the method returns true.
     */
    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        fragmentManager ?: return false
        val dialog = PassAgainDialog()
        dialog.show(fragmentManager, PassAgainDialog::class.java.name)
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>) =
        concreteExecute(activity.supportFragmentManagerOrNull())

    /**
     * From a fragment, the child fragment manager is used, so the dialog belongs to that fragment.
     */
    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>) =
        concreteExecute(fragment.childFragmentManagerOrNull())
}
