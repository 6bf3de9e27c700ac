package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.alnenex.BetStepDialogFragment
import com.welteza.app.model.BetStepType
import com.welteza.app.model.Screen
import app.common.util.ActivityFragmentManagerHelper
import app.common.util.ActivityFragmentManagerHelper as ChildFragmentManagerHelper

/**
 * Shows BetStepDialogFragment for one BetStepType. The null check lives in concreteExecute, so
 * both entry points pass the manager straight through.
 */
class DefaultBetStepDialogNavCmd(
    private val fromScreen: Screen,
    private val betStepType: BetStepType,
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Dialog. Default bet step"

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        return if (fragmentManager != null) {
            val dialog = BetStepDialogFragment()
            dialog.arguments = Bundle().apply {
                putSerializable("from_screen", fromScreen)
                // Both values go in as Serializable under separate keys. Renaming a key here
                // without renaming it where the arguments are read loses that value.
                putSerializable("bet_step_type", betStepType)
            }
            dialog.show(
                fragmentManager,
                BetStepDialogFragment::class.java.name,
            )
            // true only means show() was called. The transaction itself commits asynchronously.
            true
        } else {
            false
        }
    }

    /**
     * Built from betStepType's toString(), giving text such as "alneNexType = X".
     */
    override fun description(): String {
        return "alneNexType = $betStepType"
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = ActivityFragmentManagerHelper.getFragmentManager(activity)
        return concreteExecute(fragmentManager)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val fragmentManager = ChildFragmentManagerHelper.getChildFragmentManager(fragment)
        return concreteExecute(fragmentManager)
    }
}
