/*
 * Toggles the "Global" log setting by launching EnableGlobalLogAction in the coroutine scope held
 * by KoinHelper.globalLogActions, returning true before the action runs. As a data class, two
 * commands with equal delay and flag compare equal.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import kotlinx.coroutines.launch
import app.actions.EnableGlobalLogAction

import androidx.fragment.app.Fragment

import com.welteza.app.model.KoinHelper


data class IsEnabledGlobalLogNavCmd(
    private val delay: Long,
    private val isEnabled: Boolean,
) : AbstractNavCmd(), LogDeletable {

    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Toggle \"Global\" log settings"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // Applies the new state in the background after the given delay
        KoinHelper.globalLogActions.run { launch { EnableGlobalLogAction(delay, this@run, isEnabled)() } }
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // executeWithActivity does not use the activity, so a null fragment still starts the
        // action.
        executeWithActivity(fragment?.requireActivity(), args)
        return true
    }
}
