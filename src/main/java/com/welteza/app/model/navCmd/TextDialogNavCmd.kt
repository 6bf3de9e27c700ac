/*
 * Shows a text dialog built from the held TextDialogBundle, from either an activity or a fragment.
 * Each entry point first looks up a FragmentManager: for an activity through
 * ActivityFragmentManagerHelper, for a fragment its child manager. If the lookup yields null, it
 * returns false and shows nothing.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.util.ActivityFragmentManagerHelper
import app.common.util.getChildFragmentManager
import app.ui.textdialog.TextDialogBundle
import app.ui.textdialog.TextDialogFragment

class TextDialogNavCmd(
    private val bundle: TextDialogBundle
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "Dialog. Category Info"

    /**
     * Called only with a non-null manager, so once the show call returns it always reports true.
     */
    private fun concreteExecute(
        fragmentManager: FragmentManager
    ): Boolean {
        TextDialogFragment.show(
            fragmentManager = fragmentManager,
            textDialogBundle = bundle
        )

        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return ActivityFragmentManagerHelper.getFragmentManager(activity)?.let {
            concreteExecute(fragmentManager = it)
        } ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return fragment.getChildFragmentManager()?.let {
            concreteExecute(fragmentManager = it)
        } ?: false
    }
}
