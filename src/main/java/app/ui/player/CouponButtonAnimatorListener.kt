package app.ui.player

import android.animation.ValueAnimator
import com.welteza.app.uiCore.widget.CouponButton
import app.common.util.updateWidth as setAnimatedValue

class CouponButtonAnimatorListener(
    private val couponButton: CouponButton
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        with(couponButton) {
            // The animator must produce Int values, or this cast throws ClassCastException.
            setAnimatedValue(valueAnimator.animatedValue as Int, binding.secondaryText)
        }
    }
}
