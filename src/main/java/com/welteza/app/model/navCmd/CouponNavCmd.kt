/*
 * Opens the coupon dialog from either an activity or a fragment. Both entry points first resolve a
 * FragmentManager and return false if none is found. They then share concreteExecute, which takes
 * the screen of the current fragment when that fragment is a BaseFragment and shows CouponFragment
 * with a CouponDialogBundle. The tab comes from CouponCache.selectedCouponType when it is set,
 * otherwise from initialCouponType, and description reports the same choice.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.base3.BaseFragment
import com.welteza.app.model.CouponCache
import com.welteza.app.model.CouponDialogBundle
import com.welteza.app.model.CouponType
import com.welteza.app.model.TotalOrHandicapChanging
import coupon.CouponFragment
import app.common.util.ActivityFragmentManagerHelper
import app.common.util.findFragmentManager

class CouponNavCmd(
    private val initialCouponType: CouponType,
    private val totalOrHandicapChanging: TotalOrHandicapChanging = TotalOrHandicapChanging.HasNotChanges
) : AbstractNavCmd() {

    override val zone = Zone.NOT_AUTH
    override val uniqueLabel = "Coupon"

    override fun description(): String {
        // Uses the same fallback as concreteExecute, so the described tab matches the one the
        // dialog opens on.
        return "Initial coupon type (tab) = ${CouponCache.selectedCouponType ?: initialCouponType}"
    }

    private fun concreteExecute(activity: Activity?, fragmentManager: FragmentManager): Boolean {
        // A null activity skips the lookup and leaves the screen null.
        val currentFragment = activity?.let { getCurrentFragment(it) }

        // Any other kind of fragment, or no fragment at all, passes a null screen to the dialog.
        val screen = when (currentFragment) {
            is BaseFragment<*> -> currentFragment.getScreen()
            else -> null
        }

        CouponFragment.show(
            fragmentManager,
            CouponDialogBundle(
                screen,
                CouponCache.selectedCouponType ?: initialCouponType,
                totalOrHandicapChanging
            )
        )

        // The result is true whenever show is reached; false can only come from the callers when
        // no FragmentManager is found.
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // When the activity yields no FragmentManager, the elvis return exits executeWithActivity
        // with false before concreteExecute runs.
        return concreteExecute(
            activity,
            ActivityFragmentManagerHelper.getFragmentManager(activity) ?: return false
        )
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // The FragmentManager comes from the fragment itself, while the screen lookup still goes
        // through the fragment's activity.
        return concreteExecute(
            fragment?.activity,
            fragment.findFragmentManager() ?: return false
        )
    }
}
