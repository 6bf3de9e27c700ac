package alsano

import android.animation.ValueAnimator
import android.view.View
import app.alsano.ChestAnimator

/**
 * The return phase of the chest's swing: the animated value (10 back to 0 degrees) brings the
 * chest upright from the animator's current side (RIGHT: clockwise).
 */
class BounceUpdateListener(
    private val animator: ChestAnimator,
    private val view: View,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val degrees = animation.animatedValue as Float
        view.rotation = when (animator.side) {
            ChestAnimator.Side.RIGHT -> degrees
        }
    }
}
