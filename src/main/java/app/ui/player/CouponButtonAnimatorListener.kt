/*
 * On each animation frame, passes the animator's current value as a width to updateWidth, along
 * with the coupon button's secondary text.
 */
package app.ui.player

import android.animation.ValueAnimator
import com.welteza.app.uiCore.widget.CouponButton
import app.common.util.updateWidth

class CouponButtonAnimatorListener(
    private val couponButton: CouponButton
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        with(couponButton) {
            // The cast requires an Int animator, such as one from ValueAnimator.ofInt.
            updateWidth(valueAnimator.animatedValue as Int, binding.secondaryText)
        }
    }
}
