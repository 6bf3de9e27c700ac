/*
 * Handles taps on the bonus balance button. Remove clears the bonus through the view model. A tap
 * on the body vibrates and shakes whichever of the bonus bet button and the coefficient panel is
 * on screen.
 */
package coupon

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import databinding.DialogCouponBinding
import app.common.util.ViewUtils
import app.common.util.vibrate
import com.welteza.app.kz.R
import com.welteza.app.uiCore.widget.BonusBalanceButton

class BonusBalanceButtonListener(
    private val fragment: CouponFragment,
    private val activity: FragmentActivity,
    private val binding: DialogCouponBinding
) : BonusBalanceButton.BonusBalanceListener {

    override fun onRemoveClick() {
        val viewModel = fragment.viewModel
        // The clearing goes through updateCouponIfChanged, with a ClearBonusLambda bound to the
        // same view model.
        viewModel.updateCouponIfChanged(ClearBonusLambda(viewModel))
    }

    override fun onBodyClick() {
        activity.vibrate(2, 50L)
        binding.placeBonusBetButton.apply {
            if (isVisible) {
                ViewUtils.playAnimation(R.anim.shake_error_8dp, this)
            }
        }
        binding.coefficientChangedView.apply {
            if (isVisible) {
                // The animation runs on the panel's inner root view, not on the panel itself.
                ViewUtils.playAnimation(R.anim.shake_error_8dp, this.binding.rootView)
            }
        }
    }
}
