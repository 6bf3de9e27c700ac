/*
 * Base bottom sheet for stake dialogs. It opens expanded on a transparent background and runs each
 * StakeFlowCommand from its view model against the activity's fragment manager. It also navigates
 * to the history or deposit payments screens, but only when the host activity is a
 * NavControllerHolder.
 */
package com.welteza.app.ui.stakeFlow.common

import android.graphics.Color
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.MobileNavigationDirections
import com.welteza.app.ui.common.other.NavControllerHolder
import com.welteza.app.uiCore.BaseBottomSheetDialogFragmentOld

abstract class StakeDialog: BaseBottomSheetDialogFragmentOld() {

    protected abstract val stakeViewModel: StakeViewModel
    override fun getChildViewModels() = listOf(stakeViewModel)

    override fun prepareBottomSheet(
        bottomSheetView: View,
        behavior: BottomSheetBehavior<*>
    ) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // Commands arriving while the fragment has no activity are dropped, not queued.
        stakeViewModel.stakeFlowCommand?.observe(viewLifecycleOwner) { command ->
            if (command != null) {
                activity?.supportFragmentManager?.let { manager ->
                    command.execute(manager, this)
                }
            }
        }
    }

    protected fun openHistoryScreenAndDismiss() {
        // screen flag: show back button
        val action = MobileNavigationDirections.actionGlobalHistoryFragment()
            .setFlags(1)

        val activity = activity
        if (activity is NavControllerHolder) {
            activity.navController?.navigate(action)
        }

        // Dismissed whether or not navigation happened; the state-loss variant lets this run after
        // the host has saved its state.
        dismissAllowingStateLoss()
    }

    /**
     * Unlike openHistoryScreenAndDismiss, this leaves the dialog open.
     */
    protected fun openDepositPaymentsScreen() {
        // combined screen flags, including the bottom menu one
        val action = MobileNavigationDirections.actionGlobalDepositPaymentsFragment()
            .setFlags(273)

        val activity = activity
        if (activity is NavControllerHolder) {
            activity.navController?.navigate(action)
        }
    }
}
