/*
 * Opens the promo code dialog and returns whether it could be shown. It uses the activity's
 * fragment manager, or the fragment's child fragment manager when called from a fragment.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.util.getChildFragmentManager
import app.common.util.getFragmentManager
import app.promocode.PromoCodeDialogFragment

class EnterPromoCodeDialogNavCmd : AbstractNavCmd() {
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.AUTH

    override val uniqueLabel: String
        get() = "Dialog. Enter PromoCode"

    /**
     * Both entry points share this method. A null manager returns false and shows nothing;
     * otherwise the dialog is shown and true is returned.
     */
    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        return if (fragmentManager == null) false
        else {
            PromoCodeDialogFragment.show(fragmentManager)
            true
        }
    }

    override fun executeWithActivity(
        activity: Activity?,
        args: Map<String, Any?>,
    ): Boolean = concreteExecute(activity.getFragmentManager())

    override fun executeWithFragment(
        fragment: Fragment?,
        args: Map<String, Any?>,
    ): Boolean = concreteExecute(fragment.getChildFragmentManager())
}
