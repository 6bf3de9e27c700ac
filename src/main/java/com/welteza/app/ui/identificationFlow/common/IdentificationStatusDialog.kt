/*
 * Base for bottom-sheet dialogs showing an identification status: subclasses supply one status
 * view model, registered as the only child, and the sheet opens expanded on a transparent
 * background. Helpers dismiss it, optionally running a navigation command afterwards.
 */
package com.welteza.app.ui.identificationFlow.common

import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.forScreens.othersFlow.SupportNavCmd
import com.welteza.app.uiCore.BaseBottomSheetDialogFragmentOld
import com.welteza.app.uiCore.BaseViewModel

abstract class IdentificationStatusDialog : BaseBottomSheetDialogFragmentOld() {

    protected abstract fun getIdentificationStatusViewModel(): IdentificationStatusViewModel

    final override fun getChildViewModels(): List<BaseViewModel> = listOf(getIdentificationStatusViewModel())

    override fun prepareBottomSheet(bottomSheetView: View, behavior: BottomSheetBehavior<*>) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    protected fun executeNavCmdAndDismiss(navCmd: NavCmd) {
        // Captured before dismissing, since the fragment may lose its activity afterwards; with no
        // activity the command is simply skipped.
        val activity = activity
        dismissAllowingStateLoss()
        activity?.let(navCmd::executeWithActivity)
    }

    protected fun openSupportAndDismiss() {
        val navCmd = SupportNavCmd()
        executeNavCmdAndDismiss(navCmd)
    }

    protected fun justDismiss() {
        dismissAllowingStateLoss()
    }
}
