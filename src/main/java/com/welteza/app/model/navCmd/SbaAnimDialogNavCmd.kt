/*
 * Shows SbaAnimDialog as a dialog the user cannot cancel, passing it the SbaAnimBundle given at
 * construction. The activity and fragment entry points each look up a FragmentManager, the
 * activity's own or the fragment's child manager. Both then hand it to concreteExecute, which
 * builds and shows the dialog. If no manager is found, the command returns false and shows
 * nothing.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.SbaAnimBundle
import app.common.util.getChildFragmentManagerOrNull
import app.common.util.getFragmentManagerOrNull
import app.ui.sbaanim.SbaAnimDialog

class SbaAnimDialogNavCmd(private val bundle: SbaAnimBundle) : AbstractNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String
        get() = "SBA Promo. Open chest"

    private fun
            concreteExecute(fragmentManager: FragmentManager): Boolean {
        val dialog = SbaAnimDialog()
        // With isCancelable set to false, the back button and taps outside the dialog do not
        // dismiss it.
        dialog.isCancelable = false
        dialog.arguments = Bundle().apply {
            // SbaAnimDialog must read its data under this exact key. putSerializable requires
            // SbaAnimBundle to be Serializable.
            putSerializable("SbaAnimDialog_bundle", bundle)
        }
        // The class simple name is used as the fragment tag.
        dialog.show(fragmentManager, SbaAnimDialog::class.java.simpleName)
        // Returns true once show has been called.
        return true
    }

    override fun description(): String {
        return "Open chest for levelNumber = ${bundle.sbaBonusChest.levelNumber}"
    }


    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // A null activity, or one without a manager, gives false instead of throwing.
        return activity.getFragmentManagerOrNull()?.let { concreteExecute(fragmentManager = it) } ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // The child manager attaches the dialog to this fragment rather than to its host activity.
        return fragment.getChildFragmentManagerOrNull()?.let { concreteExecute(fragmentManager = it) } ?: false
    }

}
