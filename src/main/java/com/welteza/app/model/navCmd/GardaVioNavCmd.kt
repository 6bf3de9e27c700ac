package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.GardaVio
import app.common.util.getChildFragmentManager
import app.common.util.getFragmentManager
import app.gardavio.GardaVioDialog

/**
 * Zone is NOT_AUTH, unlike HistoryDetailsNavCmd, which is AUTH.
 */
class GardaVioNavCmd(private val gardaVio: GardaVio) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Dialog. History QR-code"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // False when no fragment manager is found.
        return getFragmentManager(activity)?.let { concreteExecute(it) } ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return fragment.getChildFragmentManager()?.let { concreteExecute(it) } ?: false
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        val dialog = GardaVioDialog()
        val bundle = Bundle()
        // The dialog must read the code back under the same "gardaVio" key, so both sides
        // have to change together.
        bundle.putSerializable("gardaVio", gardaVio)
        dialog.arguments = bundle
        dialog.show(fragmentManager, GardaVioDialog::class.java.simpleName)
        return true
    }
}
