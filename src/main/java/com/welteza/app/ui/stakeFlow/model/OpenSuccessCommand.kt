/*
 * Shows the success dialog built from the place-bet result, then dismisses the current dialog if
 * one was passed, so the success screen replaces it.
 */
package com.welteza.app.ui.stakeFlow.model

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.PlaceBetResult
import com.welteza.app.ui.stakeFlow.success.SuccessDialog

class OpenSuccessCommand(private val model: PlaceBetResult) : StakeFlowCommand {

    override fun execute(fragmentManager: FragmentManager, dialog: DialogFragment?) {
        SuccessDialog.show(model, fragmentManager)
        dialog?.dismissAllowingStateLoss()
    }
}
