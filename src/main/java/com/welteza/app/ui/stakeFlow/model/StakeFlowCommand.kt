/*
 * One step of the stake flow, run against a fragment manager and an optional current dialog.
 */
package com.welteza.app.ui.stakeFlow.model

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

interface StakeFlowCommand {
    fun execute(fragmentManager: FragmentManager, dialog: DialogFragment? = null)
}
