/*
 * Shows the proxy URL dialog as a navigation command, passing the enable flag, source screen and
 * initial URL to ProxyUrlDialogFragment.show. Both entry points resolve a FragmentManager, one
 * from a fragment and one from an activity, and then call concreteExecute. It returns false when
 * no manager is available and true once the dialog has been requested. Equality, hashing and
 * toString are built from the three constructor values, so two commands with the same arguments
 * compare equal.
 */
package com.welteza.app.model.navCmd

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.welteza.app.model.Screen

import app.ui.proxysettings.ProxyUrlDialogFragment

import app.common.util.dialogFragmentManagerOrNull
import app.common.util.fragmentManagerOrNull

class ChangeProxyUrlNavCmd(
    private val andEnable: Boolean,
    private val fromScreen: Screen,
    private val initialUrl: String?,
) : AbstractNavCmd() {

    override val zone: Zone get() = Zone.NOT_AUTH
    override val uniqueLabel: String
        get() = "Dialog. Change proxy url"

    /**
     * Both entry points share this method. A null manager shows nothing and returns false, so the
     * caller can tell that the dialog was not requested.
     */
    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        if (fragmentManager == null) return false

        ProxyUrlDialogFragment.show(
            fragmentManager = fragmentManager,
            andEnable = andEnable,
            fromScreen = fromScreen,
            initialUrl = initialUrl,
        )
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeProxyUrlNavCmd) return false

        if (andEnable != other.andEnable) return false
        if (fromScreen != other.fromScreen) return false
        if (initialUrl != other.initialUrl) return false

        return true
    }

    /**
     * This mixes the three fields with the usual multiplier of 31, so commands that are equal
     * under equals also hash equal. A null initialUrl contributes 0.
     */
    override fun hashCode(): Int {
        var result = andEnable.hashCode()
        result = 31 * result + fromScreen.hashCode()
        result = 31 * result + (initialUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ChangeProxyUrlNavCmd(andEnable=$andEnable, fromScreen=$fromScreen, initialUrl=$initialUrl)"

    /**
     * The fragment may be null. Any null manager from dialogFragmentManagerOrNull ends in false.
     */
    override fun executeWithFragment(
        fragment: Fragment?,
        args: Map<String, Any?>,
    ): Boolean = concreteExecute(fragment.dialogFragmentManagerOrNull)

    override fun executeWithActivity(
        activity: Activity?,
        args: Map<String, Any?>,
    ): Boolean = concreteExecute(activity.fragmentManagerOrNull)
}
