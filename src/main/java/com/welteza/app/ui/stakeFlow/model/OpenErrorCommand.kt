/*
 * Opens the error dialog on the fragment manager first, then dismisses the current dialog, if one
 * is given.
 */
package com.welteza.app.ui.stakeFlow.model

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.ui.stakeFlow.error.ErrorDialog

class OpenErrorCommand(val message: String) : StakeFlowCommand {

    override fun execute(fragmentManager: FragmentManager, dialog: DialogFragment?) {
        ErrorDialog.show(fragmentManager)
        dialog?.dismissAllowingStateLoss()
    }
}
