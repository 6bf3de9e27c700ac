/*
 * Gives error feedback for any non-null event, whatever it holds. The match, championship, stake
 * name and coefficient texts shake, and the device vibrates with the same call the other listeners
 * use.
 */
package app.coupon3

import com.welteza.app.kz.R
import com.welteza.app.model.Event
import com.welteza.app.ui.mainFlow.MainActivity
import app.common.util.ViewUtils
import app.common.util.vibrate

class EventShakeObserver(
    private val controller: CouponSheetController,
    private val activity: MainActivity
) : (Event?) -> Unit {

    override fun invoke(event: Event?) {
        event?.let {
            ViewUtils.shake(R.anim.shake_error_8dp, controller.ordinarView.binding.matchNameTextView)
            ViewUtils.shake(R.anim.shake_error_8dp, controller.ordinarView.binding.champNameTextView)

            ViewUtils.shake(R.anim.shake_error_8dp, controller.ordinarView.binding.stakeNameTextView)
            ViewUtils.shake(R.anim.shake_error_8dp, controller.ordinarView.binding.currentCoefficientValueTextView)
            activity.vibrate(2, 50L)
        }
    }
}
