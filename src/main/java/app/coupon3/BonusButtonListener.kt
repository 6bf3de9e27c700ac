/*
 * Handles taps on the ordinar sheet's bonus balance button. Removing the bonus goes through the
 * view model's updateStateIf. Tapping the body only gives feedback: a vibration, plus a shake of
 * whichever follow-up controls are visible.
 */
package app.coupon3

import androidx.core.view.isVisible
import com.welteza.app.kz.R
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.uiCore.widget.BonusBalanceButton
import app.common.util.ViewUtils
import app.common.util.vibrate

class BonusButtonListener(
    private val controller: CouponSheetController,
    private val activity: MainActivity
) : BonusBalanceButton.BonusBalanceListener {

    override fun onRemoveClick() {
        controller.viewModel.updateStateIf(ClearBonusAction(controller.viewModel))
    }

    override fun onBodyClick() {
        activity.vibrate(2, 50L)
        // The two visibility checks are independent. If both the bonus bet button and the
        // coefficient change panel are visible, one tap vibrates once and shakes both.
        if (controller.ordinarView.binding.placeBonusBetButton.isVisible) {
            ViewUtils.shake(R.anim.shake_error_8dp, controller.ordinarView.binding.placeBonusBetButton)
        }
        if (controller.ordinarView.binding.coefficientChangedView.isVisible) {
            ViewUtils.shake(R.anim.shake_error_8dp, controller.ordinarView.binding.coefficientChangedView.binding.acceptButton)
        }
    }
}
