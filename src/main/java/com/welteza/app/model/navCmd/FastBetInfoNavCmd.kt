/*
 * Shows FastBetInfoDialog for one origin screen and dialog type, through an activity's fragment
 * manager or a fragment's child manager. Each entry point gets the manager and passes it to
 * concreteExecute by function reference. So concreteExecute runs only when a manager exists.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.Screen
import app.common.util.getChildFragmentManager
import app.common.util.getFragmentManager
import app.melnevel.FastBetInfoDialog
import app.melnevel.FastBetInfoDialogType

/**
 * The screen and dialog type are passed to FastBetInfoDialog unchanged.
 */
class FastBetInfoNavCmd(
    private val fromScreen: Screen,
    private val dialogType: FastBetInfoDialogType,
) : AbstractNavCmd() {
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Fast Bet info dialog"

    /**
     * Called only with a non-null manager; both entry points turn a missing manager into false.
     */
    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        // The dialog's own show method receives fromScreen, dialogType and the manager together,
        // so no arguments Bundle is built here.
        FastBetInfoDialog.show(
            fromScreen,
            dialogType,
            fragmentManager,
        )
        return true
    }

    override fun executeWithActivity(
        activity: Activity?,
        args: Map<String, Any?>,
    ): Boolean = activity.getFragmentManager()?.let(::concreteExecute) ?: false

    override fun executeWithFragment(
        fragment: Fragment?,
        args: Map<String, Any?>,
    ): Boolean = fragment.getChildFragmentManager()?.let(::concreteExecute) ?: false
}
