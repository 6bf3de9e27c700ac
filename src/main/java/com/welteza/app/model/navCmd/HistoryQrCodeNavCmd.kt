package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.HistoryQrCode
import app.common.util.getChildFragmentManager
import app.common.util.getFragmentManager
import app.gardavio.HistoryQrCodeDialog

/**
 * Zone is NOT_AUTH, unlike HistoryDetailsNavCmd, which is AUTH.
 */
class HistoryQrCodeNavCmd(private val historyQrCode: HistoryQrCode) : AbstractNavCmd() {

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
        val dialog = HistoryQrCodeDialog()
        val bundle = Bundle()
        // The dialog must read the code back under the same "gardaVio" key, so both sides
        // have to change together.
        bundle.putSerializable("gardaVio", historyQrCode)
        dialog.arguments = bundle
        dialog.show(fragmentManager, HistoryQrCodeDialog::class.java.simpleName)
        return true
    }
}
