/*
 * Watches the ordinar sheet's state changes to tell a user swipe from any other hide, and to gate
 * the view model's isAllowedFlow. Every state is appended to stateHistory. On STATE_HIDDEN the
 * recent history picks the path, then focus and keyboard are dropped and the history is cleared,
 * so each hide is judged only by states since the previous hide. Every state other than hidden
 * sets isAllowedFlow to false.
 */
package app.coupon3

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.common.util.hideKeyboardForView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrdinarSheetCallback(
    private val controller: CouponSheetController
) : BottomSheetBehavior.BottomSheetCallback() {

    private val stateHistory = mutableListOf<Int>()

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

    override fun onStateChanged(bottomSheet: View, newState: Int) {

        stateHistory += newState
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // dragging -> settling -> hidden means the user swiped the sheet away
            val firstThreeStates = stateHistory.takeLast(3)
            // Only the last three recorded states count. A hide whose history ends any other
            // way is not treated as a user swipe.
            val isHiddenByUser =
                firstThreeStates.size == 3
                        && firstThreeStates[0] == BottomSheetBehavior.STATE_DRAGGING
                        && firstThreeStates[1] == BottomSheetBehavior.STATE_SETTLING
                        && firstThreeStates[2] == BottomSheetBehavior.STATE_HIDDEN
            if (isHiddenByUser) {
                controller.viewModel.isOrdinarShown = false
                val screenArgs = controller.viewModel.ordinarItemBridge.getScreenArgs()

                with(controller.viewModel) {
                    // A swiped-away bet that is not a fast bet is kept by adding its stake and
                    // match to the coupon. Fast bets are not added.
                    if (!betState.analyticsBundle.isFastBet) {
                        couponRepository.addToCoupon(betState.ordinarItem.stake, betState.ordinarItem.match, screenArgs.screen)
                    }

                    // The refresh runs in the view model's coroutine scope after 300 ms.
                    // runCatching swallows any failure, in which case isAllowedFlow is not set
                    // back to true.
                    launch {
                        runCatching {
                            delay(300)
                            updateStateIf {
                                formatAndRefresh(betState)
                                true
                            }

                            isAllowedFlow.value = true
                        }
                    }
                }

                controller.ordinarView.binding.amountView.isDefaultVisible = true
            } else {
                // A hide that did not come from a swipe reopens the flow at once, with no coupon
                // change.
                controller.viewModel.isAllowedFlow.value = true
            }
            controller.ordinarView.binding.amountView.clearFocus()
            controller.ordinarView.binding.amountView.hideKeyboardForView()
            stateHistory.clear()
        } else {
            controller.viewModel.isAllowedFlow.value = false
        }
    }
}
