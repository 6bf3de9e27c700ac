/*
 * Shows a non-null error message as the amount field's hint in error mode and focuses the field
 * with no delay. It then draws attention with a shake and a vibration.
 */
package app.coupon3

import com.welteza.app.kz.R
import com.welteza.app.ui.mainFlow.MainActivity
import app.common.util.ViewUtils
import app.common.util.vibrate

class ShowErrorMessage(
    private val controller: CouponSheetController,
    private val activity: MainActivity
) : (String?) -> Unit {

    override fun invoke(msg: String?) {
        msg?.let {
            with(controller.ordinarView.binding) {
                amountView.isErrorShown = true
                amountView.setHintText(it)
                amountView.updateSelection()
                amountView.focusAmountDelayed(0L)
            }

            ViewUtils.shake(R.anim.shake_error_8dp, controller.ordinarView.binding.amountView)
            activity.vibrate(2, 50L)
        }
    }
}
