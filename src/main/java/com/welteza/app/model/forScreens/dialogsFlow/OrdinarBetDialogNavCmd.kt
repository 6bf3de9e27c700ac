/*
 * Navigation command in the NOT_AUTH zone that shows the ordinar bet dialog for one OrdinarBundle.
 * Activity and Fragment callers both resolve a FragmentManager and share one private method that
 * opens the dialog. When no manager is available, the command returns false and shows nothing.
 */
package com.welteza.app.model.forScreens.dialogsFlow

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.OrdinarBundle
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.stakeFlow.ordinarBet.OrdinarBetDialog
import com.welteza.app.util.fragmentManager

/**
 * uniqueLabel comes before the required ordinarBundle, so a caller that keeps the default label
 * must pass ordinarBundle by name.
 */
class OrdinarBetDialogNavCmd(
    override val uniqueLabel: String = "Ordinar dialog",
    private val ordinarBundle: OrdinarBundle
) : NavCmd {

    /**
     * A getter rather than a stored field; it returns NOT_AUTH on every read.
     */
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return fragment.fragmentManager()?.let { concreteExecute(it) } ?: false
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return activity.fragmentManager()?.let { concreteExecute(it) } ?: false
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        OrdinarBetDialog.show(ordinarBundle, fragmentManager)
        return true
    }
}
