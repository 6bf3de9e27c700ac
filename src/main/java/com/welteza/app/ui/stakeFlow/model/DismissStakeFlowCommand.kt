/*
 * Closes the given dialog, if any, allowing state loss; the fragment manager is not used.
 */
package com.welteza.app.ui.stakeFlow.model

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class DismissStakeFlowCommand : StakeFlowCommand {

    override fun execute(fragmentManager: FragmentManager, dialog: DialogFragment?) {
        dialog?.dismissAllowingStateLoss()
    }
}
