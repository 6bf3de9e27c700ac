package alsano

import android.animation.ValueAnimator
import android.view.View
import app.alsano.ChestAnimator

/**
 * The forward phase of the chest's swing: the animated value (0 to 10 degrees) tilts the chest
 * towards the animator's current side (RIGHT: clockwise).
 */
class OvershootUpdateListener(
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
